/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): follows the header as it
 * is pulled and let go (the project's screens stretch their backgrounds with it).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener {

    /**
     * @param header        the layout's header, null when it has none
     * @param percent       offset / headerHeight
     * @param offset        pulled distance in pixels, 0 when closed
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                        int headerHeight, int maxDragHeight);
}
