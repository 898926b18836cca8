/*
 * Implementers handle both gestures in one object, and each callback is given a RefreshLayout.
 */
package listener;

import refresh.RefreshLayout;

/**
 * Pull-to-refresh and load-more of a RefreshLayout.
 */
public interface RefreshLoadListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
