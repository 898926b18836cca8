/*
 * View contract for the try-on screen: it is fed tab type names and is asked to dismiss its ad.
 */
package app.feature.hair.ui.mvp;

import com.norbeno.frameworklib.mvp.MvpView;

import java.util.List;

public interface TryHairView extends MvpView {

    /**
     * Hair type names of the style's gender, in the server's order.
     */
    void showHairTypes(List<String> types);

    void dismissAd();
}
