/*
 * Presenter that loads hair type names for a gender. loadHairStyles starts the query, and the
 * callback forwards the list to the view if one is still attached.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.ydhairpaint.ui.contract.TryHairTypesPresenterImpl;

import app.framework.core.base.BasePresenter;

/**
 * Hair types of one gender (0 girl, 1 boy) from the TryHairType table, through this version's
 * TryHairTypesPresenterImpl (3-day cache, then Bmob).
 */
public class HairListPresenter extends BasePresenter<HairListView> {

    private final TryHairTypesPresenterImpl types;

    public HairListPresenter(HairListView view) {
        super(view);
        types = new TryHairTypesPresenterImpl(list -> {
            // The query may finish after detachView; this check drops the result then.
            if (getView() != null) {
                getView().showHairStyles(list);
            }
        });
    }

    public void loadHairStyles(int gender) {
        types.queryTypes(gender);
    }

    @Override
    public void detachView() {
        super.detachView();
        types.detachView();
    }
}
