/*
 * List footer that wraps RecyclerFootView. setNoMore is its only addition and forwards its flag
 * unchanged to the base class.
 */
package app.framework.core.widget.footer;

import android.content.Context;

import com.norbeno.ydhairpaint.ui.widget.RecyclerFootView;

/**
 * List footer under the other version's name; this version's RecyclerFootView.
 */
public class LoadMoreFooter extends RecyclerFootView {

    public LoadMoreFooter(Context context) {
        super(context);
    }

    /**
     * true shows "no more", false hides the footer.
     */
    public void setNoMore(boolean noMore) {
        shoNoMore(noMore);
    }
}
