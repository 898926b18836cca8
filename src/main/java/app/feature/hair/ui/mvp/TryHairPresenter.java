/*
 * Presenter for the try-on tabs. loadTypes queries the hair types of a gender, and the callback
 * hands the names to the view for its tabs.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.ydhairpaint.ui.contract.TryHairActivityImpl;

import app.framework.core.base.BasePresenter;

/**
 * Hair types for the try-on tabs, through this version's TryHairActivityImpl (TryHairType
 * table, cache within 3 days).
 */
public class TryHairPresenter extends BasePresenter<TryHairView> {

    private final TryHairActivityImpl types;

    public TryHairPresenter(TryHairView view) {
        super(view);
        types = new TryHairActivityImpl(list -> {
            // A null view means detachView already ran, so the late result is dropped.
            if (getView() != null) {
                getView().showHairTypes(list);
            }
        });
    }

    public void loadTypes(int gender) {
        types.queryTypes(gender);
    }

    @Override
    public void detachView() {
        super.detachView();
        types.detachView();
    }
}
