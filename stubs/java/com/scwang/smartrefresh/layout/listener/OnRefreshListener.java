// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the pull-down listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /**
     * Called once a pull down has started a refresh; finishRefresh() ends it.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
