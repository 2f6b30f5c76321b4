// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the pull-up listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /**
     * Called once a pull up has started a load; finishLoadMore() ends it.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
