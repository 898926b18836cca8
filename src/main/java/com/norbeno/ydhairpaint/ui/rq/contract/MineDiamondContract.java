/*
 * Declares the MVP contract for the balance query: getMyMoney on the presenter answers through
 * getMyMoneySuccess with a MineBalanceInfo.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;

public class MineDiamondContract {

    public interface IView extends MvpView {
        void getMyMoneySuccess(MineBalanceInfo minBalance);
    }

    public interface IPresenter {
        void getMyMoney();
    }

}
