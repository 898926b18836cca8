/*
 * View contract that the hair type presenter pushes type names into.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.frameworklib.mvp.MvpView;

import java.util.List;

public interface HairListView extends MvpView {

    /**
     * Hair type names of the asked gender, in the server's order.
     */
    void showHairStyles(List<String> types);
}
