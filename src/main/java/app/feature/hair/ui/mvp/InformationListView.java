/*
 * View contract that receives the information types loaded by InformationListPresenter.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.InformationType;

import java.util.List;

public interface InformationListView extends MvpView {

    void showInformationTypes(List<InformationType> types);
}
