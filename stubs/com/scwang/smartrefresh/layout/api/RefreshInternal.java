/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what the layout calls on
 * a header or footer while it is pulled, released, running and finished.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {

    /** The view that draws the header or footer. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * Called for every change of the pulled distance.
     *
     * @param percent offset / height: 1 is the distance at which a release starts the refresh
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The finger let go past the trigger distance. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load started: the header or footer starts its busy animation. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * The refresh or load finished.
     *
     * @return milliseconds the layout waits before it closes the header or footer
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
