/*
 * Lists the stages of a game as records whose own view type is also the layout resource inflated
 * for them, so each record picks its item layout. Each stage shows the signed-in user's avatar
 * when its status is 1, its stored student time when its status is 0, a cleared or plain stage
 * image, and a stage number counted from 1. Tapping the stage image passes the record and position
 * to the listener, with rapid repeat taps filtered by AntiShake.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.List;

public class TermsBangStagesAdapter extends CommonAdapter<TermsIdiomsStagesBean.RecordsDTO> {
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(TermsIdiomsStagesBean.RecordsDTO record, int position);
    }

    public TermsBangStagesAdapter(Context context, List<TermsIdiomsStagesBean.RecordsDTO> data) {
        super(context, data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is passed straight to inflate in onCreateViewHolder, so
        // getViewType must yield a layout id that contains every view onBindItem looks up.
        return data.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final TermsIdiomsStagesBean.RecordsDTO record = data.get(position);
        ImageView headLayout = holder.getView(R.id.head_layout);
        headLayout.setVisibility(record.getStatus().equals(1) ? View.VISIBLE : View.INVISIBLE);
        ShapedImageView imageView = holder.getView(R.id.head_iv);
        // The avatar follows the head frame's visibility, so both appear only for status 1; the
        // picture comes from UserManager, not from the record.
        imageView.setVisibility(headLayout.getVisibility());
        if (headLayout.getVisibility() == View.VISIBLE)
            LoadImageUtils.loadImage(UserManager.getIns().getUser().getAvatar(), imageView);
        ImageView timeLayout = holder.getView(R.id.time_layout);
        timeLayout.setVisibility(record.getStatus().equals(0) ? View.VISIBLE : View.INVISIBLE);
        SingleLineZoomTextView timeTv = holder.getView(R.id.time_tv);
        timeTv.setVisibility(timeLayout.getVisibility());
        // Only status 0 shows the time; for other statuses the view is hidden and its text is left
        // unchanged.
        if (timeLayout.getVisibility() == View.VISIBLE)
            timeTv.setText(record.getStudentTime());
        // Stage numbers are 1-based from the list position: position 0 shows "1".
        holder.setText(R.id.stage_name_tv, String.valueOf(position + 1));
        ImageView stageView = holder.getView(R.id.mStageView);
        // Status 0 uses the cleared-stage image; any other status, including 1, uses the plain
        // one.
        stageView.setImageResource(record.getStatus().equals(0) ? R.mipmap.terms_bang_stage_clear : R.mipmap.terms_bang_stage);
        stageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null && !AntiShake.check(view.getId())) {
                    onItemClickListener.onItemClicked(record, position);
                }
            }
        });
    }
}
