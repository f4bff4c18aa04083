/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the states a
 * SmartRefreshLayout passes through. The project reads None, PullDownToRefresh, Refreshing and
 * Loading; the others are the steps the stand-in layout itself goes through between them.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish;

    /** A finger is on the layout and moving the header or footer. */
    public boolean isDragging() {
        return this == PullDownToRefresh || this == ReleaseToRefresh
                || this == PullUpToLoad || this == ReleaseToLoad;
    }
}
