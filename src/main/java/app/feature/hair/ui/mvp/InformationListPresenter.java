/*
 * Presenter that loads information types. loadInformationTypes starts the query, and its callback
 * hands the list to the view while one is attached.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.ydhairpaint.ui.contract.InformationsPresenterImpl;

import app.framework.core.base.BasePresenter;

/**
 * Information types, through this version's InformationsPresenterImpl (InformationType table,
 * cache within 3 days).
 */
public class InformationListPresenter extends BasePresenter<InformationListView> {

    private final InformationsPresenterImpl types;

    public InformationListPresenter(InformationListView view) {
        super(view);
        types = new InformationsPresenterImpl(list -> {
            // A result arriving after detachView finds no view and is dropped.
            if (getView() != null) {
                getView().showInformationTypes(list);
            }
        });
    }

    public void loadInformationTypes() {
        types.queryType();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after the base detach, so both this presenter and the inner one let go of their
        // views.
        types.detachView();
    }
}
