package com.midarel.videoplayer.receiver;

import android.content.Context;
import android.view.View;

/**
 * A receiver with a view laid over the video. The view is made once, in the constructor, by
 * onCreateCoverView; the player's container shows it while the cover is in an attached group.
 */
public abstract class BaseCover extends BaseReceiver {

    private final View mCoverView;

    public BaseCover(Context context) {
        super(context);
        // Runs inside the constructor and must not return null, because the listener is added to
        // it at once.
        mCoverView = onCreateCoverView(context);
        // These hooks follow the view's window, not the group binding.
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    /** Runs in the constructor: it may use context, not the subclass's own fields. */
    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mCoverView;
    }

    /** The cover's view went on screen. */
    protected void onCoverAttachedToWindow() {
        // Hook for covers that start work while shown.
    }

    /** The cover's view left the screen. */
    protected void onCoverDetachedToWindow() {
        // Hook for covers that stop work while hidden.
    }
}
