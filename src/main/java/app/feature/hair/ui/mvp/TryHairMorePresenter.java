/*
 * Paged hair loader. loadHairs starts a query for one gender, type and page, and the inner
 * presenter answers through an anonymous IView. That IView passes each page and the end of each
 * load on to the attached view.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.ydhairpaint.ui.contract.TryHairMoreContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairMorePresenterImpl;

import app.framework.core.base.BasePresenter;

import isay.bmoblib.hair.TryHair;

import java.util.List;

/**
 * Pages of the hairs of one type and gender from the TryHair table, through this version's
 * TryHairMorePresenterImpl (no cache).
 */
public class TryHairMorePresenter extends BasePresenter<TryHairMoreView> {

    private final TryHairMorePresenterImpl hairs;

    public TryHairMorePresenter(TryHairMoreView view) {
        super(view);
        // The anonymous view checks getView on every callback, so answers that arrive after
        // detachView are dropped instead of reaching a closed screen.
        hairs = new TryHairMorePresenterImpl(new TryHairMoreContract.IView() {
            @Override
            public void onQuerySuccess(List<TryHair> list, int page) {
                if (getView() != null) {
                    getView().showHairs(list, page);
                }
            }

            @Override
            public void onFinishLoadView() {
                if (getView() != null) {
                    getView().onLoadComplete();
                }
            }
        });
    }

    public void loadHairs(int gender, String type, int page) {
        hairs.queryData(gender, type, page);
    }

    @Override
    public void detachView() {
        // Both presenters detach, so no later answer from the inner one reaches the view.
        super.detachView();
        hairs.detachView();
    }
}
