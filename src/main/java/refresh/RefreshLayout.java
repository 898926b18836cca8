/*
 * Wires one RefreshLoadListener to both SmartRefreshLayout's pull-to-refresh and its load-more.
 */
package refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import listener.RefreshLoadListener;

/**
 * The lists' pull-to-refresh and load-more: this version's SmartRefreshLayout with one listener
 * for both.
 */
public class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshLoadListener(RefreshLoadListener listener) {
        // Setting the listener also switches load-more on; calling this again replaces both
        // earlier listeners.
        setEnableLoadMore(true);
        // The listener receives this RefreshLayout, not the layout interface that the callback
        // passes.
        setOnRefreshListener(layout -> listener.onRefresh(this));
        setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }
}
