/*
 * Declares an MVP contract with three fetch methods on the presenter, each paired with a view
 * callback that receives an ArrayList of MainGameInfo. getClickBanner looks up an entry by
 * position.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.ydhairpaint.ui.rq.bean.MainGameInfo;

import java.util.ArrayList;

public class MainContract {
    public interface IView extends MvpView {
        void getBannerSuccess(ArrayList<MainGameInfo> data);
        void getGameChildSuccess(ArrayList<MainGameInfo> data);
        void getGamePuzzleSuccess(ArrayList<MainGameInfo> data);
    }

    public interface IPresenter {
        void getBanner();
        void getGameChild();
        void getGamePuzzle();
        MainGameInfo getClickBanner(int position);
    }
}
