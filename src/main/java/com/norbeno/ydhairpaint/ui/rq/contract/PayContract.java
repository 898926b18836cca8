/*
 * Declares the MVP contract for a purchase. pay sends type, price and description, and the view
 * receives the purchase result together with the same type, plus a separate balance callback.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.PaySuccessInfo;

public class PayContract {

    public interface IView extends MvpView {
        void onPaySuccess(PaySuccessInfo paySuccessInfo, int type);
        void getMyMoneySuccess(MineBalanceInfo minBalance);
    }

    public interface IPresenter {
        void pay(int type, double price, String desc);
    }

}
