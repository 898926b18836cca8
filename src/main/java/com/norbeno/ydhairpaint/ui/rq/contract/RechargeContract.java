/*
 * Declares the MVP contract for recharging. Only recharge on the presenter and getViewContext on
 * the view must be implemented. The list and balance methods have empty default bodies, so
 * implementations may leave them out.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import android.content.Context;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeItemInfo;

import java.util.List;

public class RechargeContract {

    public interface IView extends MvpView {
        /** 充值列表的数据 */
        default void onGetRechargeListSuccess(List<RechargeItemInfo> data) {}

        /** 查看钻石充值余额 */
        default void getMyMoneySuccess(MineBalanceInfo minBalance) {}

        Context getViewContext();
    }

    public interface IPresenter {

        /** 获取 钻石充值 支持的列表 */
        default void getRechargeList() {}

        /** 充值 */
        void recharge(int position, float amount, int coinCount, String desc);

        /** 查看钻石充值余额 */
        default void getMyMoney() {}
    }

}
