/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): told when a pull-up, or
 * reaching the end of the list with auto load-more on, starts loading more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
