/*
 * Shows the user's diamond balance and opens a recharge dialog. The balance comes from a
 * MineBalanceInfo that the caller passes in the launch intent under "key_balance". Without one, it
 * comes from the presenter's getMyMoney, which reports back through getMyMoneySuccess. An EventBus
 * message with code 5 triggers a fresh fetch.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.norbeno.ydhairpaint.ui.rq.contract.MineDiamondContract;
import com.norbeno.ydhairpaint.ui.rq.contract.MineDiamondPresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDiamondActivity extends MvpBaseActivity<MineDiamondPresenterImpl> implements MineDiamondContract.IView {


    @Override
    public MineDiamondPresenterImpl installPresenter() {
        return new MineDiamondPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_diamond;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineDiamondActivity.class);
        context.startActivity(intent);
    }


    /**
     * The extra is only added for non-null data, so init falls back to the presenter fetch when
     * the extra is missing.
     */
    public static void launch(Context context, MineBalanceInfo data) {
        Intent intent = new Intent();
        intent.setClass(context, MineDiamondActivity.class);
        if (data != null) {
            intent.putExtra("key_balance", data);
        }
        context.startActivity(intent);
    }


    /**
     * Assigned by MineDiamondActivity_ViewBinding from the view with id tv_diamond_value.
     */
    @BindView(R.id.tv_diamond_value)
    TextView tv_diamond;
    private MineBalanceInfo mMineBalanceInfo;

    @Override
    protected void init() {
        if (getIntent().getExtras() != null) {
            // An extras bundle without this key yields null here, which also leads to the
            // presenter fetch below.
            mMineBalanceInfo = getIntent().getExtras().getParcelable("key_balance");
        }
        if (mMineBalanceInfo != null) {
            // A passed-in balance is displayed directly and no fetch is made.
            getMyMoneySuccess(mMineBalanceInfo);
        } else {
            mPresenter.getMyMoney();
        }

    }

    /**
     * Runs on the main thread, so it may touch the presenter and views. Only code 5 causes a
     * refetch; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCodeSuccess(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getCode() == 5) {
            mPresenter.getMyMoney();
        }
    }

    @OnClick({R.id.lay_diamond_cz})
    public void onClicks(View view) {
        int id = view.getId();
        if (id == R.id.lay_diamond_cz) {
            // Opens the recharge dialog hosted by this activity, passing the "VIP" argument.
            RechargeDialog.shows(this, "VIP");
        }
    }

    @Override
    public void getMyMoneySuccess(MineBalanceInfo info) {
        tv_diamond.setText(info.getDiamond());
    }
}
