/*
 * View contract for paged hairs: showHairs gets each page, and onLoadComplete marks the end of a
 * query so loading indicators can stop.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public interface TryHairMoreView extends MvpView {

    /**
     * One page of hairs; page is the index the query was made with.
     */
    void showHairs(List<TryHair> hairs, int page);

    /**
     * A query ended, with or without hairs.
     */
    void onLoadComplete();
}
