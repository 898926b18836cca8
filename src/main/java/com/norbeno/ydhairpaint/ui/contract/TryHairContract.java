/*
 * View contract for the try-hair home screen: recommended styles, information types, and banners
 * with their titles.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.Banner;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairContract {

    public interface IView extends MvpView {
        void onRecommendSuccess(List<TryHair> list);
        void onInfomationsTypeSuccess(List<InformationType> list);
        void onBannerSuccess(List<Banner> images, List<String> titles);
    }

    public interface IPresenter {
    }
}
