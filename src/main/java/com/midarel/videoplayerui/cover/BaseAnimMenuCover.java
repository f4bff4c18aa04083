package com.midarel.videoplayerui.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.midarel.videoplayer.player.IPlayer;
import com.midarel.videoplayer.receiver.BaseCover;
import com.midarel.videoplayer.receiver.OnTouchGestureListener;
import com.midarel.videoplayer.receiver.PlayerStateGetter;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the player's covers: taps and double taps on the video (OnTouchGestureListener), the
 * side menus that slide in from the right edge (calendar, speed, resolution, map), a spinner
 * animation for busy icons, and the two
 * questions every cover asks: is the screen in landscape, and is something loaded to play.
 * <p>
 * Java, as the covers call isLandscape and isInPlaybackState both as functions and as Kotlin
 * properties, and override the gesture calls with nullable and non-null events alike.
 */
public abstract class BaseAnimMenuCover extends BaseCover implements OnTouchGestureListener {

    private static final long MENU_ANIM_DURATION_MS = 250L;

    /**
     * A spinner turn for busy icons (e.g. a download in progress): one turn a second about the
     * icon's centre, repeated until cancelled.
     */
    protected final RotateAnimation mRotateAnimation;

    /** Menus that are sliding out: they still show but no longer count as open. */
    private final Set<View> mHidingMenus = new HashSet<>();

    public BaseAnimMenuCover(Context context) {
        super(context);
        mRotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000L);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Slides the menu in from the right edge and shows it. onStart runs as the slide begins,
     * onEnd once the menu is in place, onCancel if another show or hide of it cuts the slide
     * short.
     */
    protected void showRightMenu(final View menu, final Runnable onStart, final Runnable onEnd, final Runnable onCancel) {
        if (menu == null) {
            return;
        }
        // Cleared first, so a show that cuts a slide-out short makes the menu count as open again.
        mHidingMenus.remove(menu);
        // Cancelling calls the running slide's onCancel, and for a hide, its onFinished.
        menu.animate().cancel();
        menu.setVisibility(View.VISIBLE);
        // Starts a full width off to the right, so the slide always covers the whole distance,
        // even from a half-hidden position.
        menu.setTranslationX(slideDistance(menu));
        menu.animate()
                .translationX(0f)
                .setDuration(MENU_ANIM_DURATION_MS)
                .setListener(new MenuAnimListener(onStart, onEnd, onCancel))
                .start();
    }

    /**
     * Slides an open menu out to the right. The callbacks run as for showRightMenu; onEnd is
     * where a cover hides the menu for good. Returns false, and runs nothing, when the menu is
     * not open (not visible, or already sliding out).
     */
    protected boolean hideRightMenu(final View menu, final Runnable onStart, final Runnable onEnd, final Runnable onCancel) {
        // Returns false without touching the menu, so the caller can tell that nothing was hidden.
        if (menu == null || menu.getVisibility() != View.VISIBLE || mHidingMenus.contains(menu)) {
            return false;
        }
        // Cancelled before the menu is marked, so a cut-short slide's onFinished cannot clear the
        // new mark.
        menu.animate().cancel();
        mHidingMenus.add(menu);
        menu.animate()
                .translationX(slideDistance(menu))
                .setDuration(MENU_ANIM_DURATION_MS)
                .setListener(new MenuAnimListener(onStart, onEnd, onCancel) {
                    @Override
                    void onFinished() {
                        mHidingMenus.remove(menu);
                    }
                })
                .start();
        return true;
    }

    /** The menu's own width, or the cover's while the menu has not been laid out yet. */
    private float slideDistance(View menu) {
        // The width is 0 before the first layout.
        return menu.getWidth() > 0 ? menu.getWidth() : getView().getWidth();
    }

    /** As the player last laid itself out ("isLandscape" in the group values). */
    protected boolean isLandscape() {
        return getGroupValue().getBoolean("isLandscape");
    }

    /** A source is prepared and neither stopped nor failed. */
    protected boolean isInPlaybackState() {
        PlayerStateGetter stateGetter = getPlayerStateGetter();
        // Null before attach and after detach; that reads as nothing to play.
        if (stateGetter == null) {
            return false;
        }
        int state = stateGetter.getState();
        // Completed playback still counts; every other state reads as nothing loaded.
        return state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED
                || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    private static class MenuAnimListener extends AnimatorListenerAdapter {
        private final Runnable mOnStart;
        private final Runnable mOnEnd;
        private final Runnable mOnCancel;
        /**
         * A cancelled animator also gets onAnimationEnd; this flag keeps onEnd from running for a
         * slide that was cut short.
         */
        private boolean mCanceled;

        MenuAnimListener(Runnable onStart, Runnable onEnd, Runnable onCancel) {
            mOnStart = onStart;
            mOnEnd = onEnd;
            mOnCancel = onCancel;
        }

        /** After the slide ended or was cut short. */
        void onFinished() {
            // Shows keep no state; hides override this.
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (mOnStart != null) {
                mOnStart.run();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mCanceled = true;
            if (mOnCancel != null) {
                mOnCancel.run();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs on both a finished and a cancelled slide, since cancel is followed by end.
            onFinished();
            if (!mCanceled && mOnEnd != null) {
                mOnEnd.run();
            }
        }
    }
}
