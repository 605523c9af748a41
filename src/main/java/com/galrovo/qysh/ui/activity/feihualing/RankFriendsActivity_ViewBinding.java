/*
 * Binds the header, avatar and invite views of RankFriendsActivity and routes clicks on the invite
 * view to onViewClicked. unbind nulls the fields, removes the click listener and drops the target,
 * and it may run only once.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankFriendsActivity_ViewBinding implements Unbinder {
    private RankFriendsActivity target;

    private View viewInviteFriendsTv;

    @UiThread
    public RankFriendsActivity_ViewBinding(RankFriendsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankFriendsActivity_ViewBinding(final RankFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view is a StrokeTextView.
        view = Utils.findRequiredView(source, R.id.invite_friends_tv, "field 'inviteFriendsTv' and method 'onViewClicked'");
        target.inviteFriendsTv = Utils.castView(view, R.id.invite_friends_tv, "field 'inviteFriendsTv'", StrokeTextView.class);
        // Kept so that unbind can detach the listener.
        viewInviteFriendsTv = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the share
        // dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.avatarIv = null;
        target.inviteFriendsTv = null;

        // Removing the listener stops the view's click handler from keeping a reference to the
        // unbound activity.
        viewInviteFriendsTv.setOnClickListener(null);
        viewInviteFriendsTv = null;
    }
}
