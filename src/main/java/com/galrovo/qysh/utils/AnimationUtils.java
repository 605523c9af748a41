/*
 * Runs simple view animations and sets visibility around them: a fade in or out, and a slide out
 * through the top edge or in from above. Showing paths make the view VISIBLE before starting.
 * Hiding paths set it GONE when the animation ends, because view animations only move the drawing
 * and never change visibility themselves. Each call clears any running animation on the view
 * first.
 */
package com.galrovo.qysh.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Show/hide fades and top slide-in/slide-out of filter panels.
 */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * One shared instance, reached through with(). It holds no state, so the two slide methods
     * behave the same from any caller.
     */
    private static final AnimationUtils INSTANCE = new AnimationUtils();

    public static AnimationUtils with() {
        return INSTANCE;
    }

    public static void showAndHiddenAnimation(final View view, final AnimationState state, long duration) {
        final boolean show = state == AnimationState.STATE_SHOW;
        if (show) {
            // The view is made visible first so the fade-in from alpha 0 can be seen; a hidden
            // view would not draw it.
            view.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without GONE here the view would be drawn fully opaque again after fading out,
                // since the alpha animation does not persist.
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /** Slides the view up out of sight, then hides it. */
    public void moveToViewTop(final View view, long duration) {
        // A value of -1 relative to self moves the view up by its own height, so it ends just
        // above its original top.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /** Shows the view sliding down from above into place. */
    public void topMoveToViewLocation(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // Starts one own height above and ends in place. No listener is needed because visibility
        // is already set.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(duration);
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
