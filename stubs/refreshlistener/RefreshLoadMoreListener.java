/* Stand-in for the pull-to-refresh layout's refreshlistener.RefreshLoadMoreListener. */
package refreshlistener;

import refreshapi.RefreshLayout;

public interface RefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
