/*
 * Shows the signed-in user's VIP card and three VIP price options, and starts a VIP purchase. Each
 * time the screen resumes it asks VipManager for the VIP start and end dates and fills the card
 * from the callback. Tapping a price row stores its index in mSelectIndex. The pay button passes
 * that index, with the HairConfig.VIP_PRICE and VIP_PRICE_DESC entries at it, to the presenter, or
 * opens RegisterActivity when nobody is logged in. An EventBus message with code 5 hands the
 * presenter's static mSelectVipIndex to RechargeDialog.paySuccess.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;
import com.norbeno.ydhairpaint.ui.rq.contract.RechargeContract;
import com.norbeno.ydhairpaint.ui.rq.contract.RechargePresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desccription 显示个人vip信息
 */
public class VipActivity extends MvpBaseActivity<RechargePresenterImpl> implements RechargeContract.IView {
    private ImageView mIvAvatar;
    private TextView mTvUserName, mExpire, mVipTime, mTvPay;
    private View mLayVip1;
    private View mLayVip2;
    private View mLayVip3;
    /**
     * Defaults to 2, the index the click handler gives the third row (mLayVip3). It indexes
     * HairConfig.VIP_PRICE and VIP_PRICE_DESC, so it must stay below their length.
     */
    private int mSelectIndex = 2;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void init() {
        mIvAvatar = findViewById(R.id.tv_card_avatar);
        mTvUserName = findViewById(R.id.tv_card_name);
        mLayVip1 = findViewById(R.id.lay_vip_price1);
        mLayVip2 = findViewById(R.id.lay_vip_price2);
        mLayVip3 = findViewById(R.id.lay_vip_price3);
        mTvPay = findViewById(R.id.tv_pay);
        mExpire = findViewById(R.id.tv_expire_des);
        mVipTime = findViewById(R.id.tv_vip_time_des);
        //添加中线
        TextView tvPriceDelete1 = findViewById(R.id.tv_vip_price_delete1);
        TextView tvPriceDelete2 = findViewById(R.id.tv_vip_price_delete2);
        TextView tvPriceDelete3 = findViewById(R.id.tv_vip_price_delete3);
        // setFlags replaces every paint flag, so anti-aliasing is ORed back in with the
        // strike-through; without it the old-price text would lose smoothing.
        tvPriceDelete1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPriceDelete2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPriceDelete3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //处理小高度情况显示不全
        if (DisplayUtils.getScreenHeight() < DisplayUtils.dp2px(600)) {
            View viewById = findViewById(R.id.lay_vip_price);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                params.topMargin = DisplayUtils.dp2px(10);
                params.bottomMargin = DisplayUtils.dp2px(30);
            }
        }
    }

    @Override
    public RechargePresenterImpl installPresenter() {
        // The presenter keeps this activity as its view; the pay click reaches it through
        // mPresenter.
        return new RechargePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, not once, so the card is refreshed after returning from
        // RegisterActivity or a payment.
        queryVipInfoByServer();
    }

    /**
     * 绑定控件点击事件
     */
    @OnClick({R.id.lay_vip_price1, R.id.lay_vip_price2, R.id.lay_vip_price3, R.id.tv_pay, R.id.tv_card_name})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lay_vip_price1: {
                onSelectPriceItem(mLayVip1, 0);
                break;
            }
            case R.id.lay_vip_price2: {
                onSelectPriceItem(mLayVip2, 1);
                break;
            }
            case R.id.lay_vip_price3: {
                onSelectPriceItem(mLayVip3, 2);
                break;
            }
            case R.id.tv_pay: {
                //选中的支付配置 HairConfig.VIP_PRICE HairConfig.VIP_PRICE_DESC
                if (UserManager.getInstance().isLogin()) {
                    // A logged-out user is sent to RegisterActivity instead, and no recharge
                    // starts.
                    mPresenter.recharge(mSelectIndex, HairConfig.VIP_PRICE[mSelectIndex], 1, HairConfig.VIP_PRICE_DESC[mSelectIndex]);
                } else {
                    RegisterActivity.launch(VipActivity.this);
                }
                break;
            }
            case R.id.tv_card_name: {
                if (!UserManager.getInstance().isLogin()) {
                    //去登录页面
                    RegisterActivity.launch(VipActivity.this);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击item显示选中效果
     */
    private void onSelectPriceItem(View view, int selectIndex) {
        // All three rows are reset to the unselected shape before the tapped one is highlighted,
        // so only one row looks selected.
        mSelectIndex = selectIndex;
        mLayVip1.setBackgroundResource(R.drawable.shape_1dp_vip_n);
        mLayVip2.setBackgroundResource(R.drawable.shape_1dp_vip_n);
        mLayVip3.setBackgroundResource(R.drawable.shape_1dp_vip_n);
        view.setBackgroundResource(R.drawable.shape_1dp_vip_y);
    }

    /**
     * 拉取服务器数据，把剩余时间和用户名称更新
     */
    private void queryVipInfoByServer() {
        VipManager.getVipEndTimeByServer((isVip, stDate, endDate) -> {
            // The callback can arrive after the screen closes, so it stops then. It also stops
            // when stDate is empty, which leaves the card's earlier text in place.
            if (isFinishing() || isDestroyed() || mTvUserName == null || TextUtils.isEmpty(stDate)) {
                return;
            }
            if (isVip) {
                String userName = UserManager.getInstance().getNickName();
                // Only names shorter than 5 characters get the holder prefix. A 3-character name
                // shows with it, and a 6-character name shows bare.
                if (userName != null && userName.length() < 5) {
                    userName = "持卡人：" + userName;
                }
                mTvUserName.setText(userName);
                mExpire.setText("VIP：" + endDate + "到期");
                mVipTime.setText(stDate + "~" + endDate);
                mTvPay.setText("立即续费");
            } else {
                // The non-VIP branch shows a blank holder and an expired message, but the same
                // date range and button text as the VIP branch.
                mTvUserName.setText("持卡人：___");
                mExpire.setText("VIP：" + endDate + "已经过期");
                mVipTime.setText(stDate + "~" + endDate);
                mTvPay.setText("立即续费");
            }
        });
    }

    @Override
    public Context getViewContext() {
        return this;
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Answers true so that getCodeSuccess can receive EventBus messages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCodeSuccess(EventMessage message) {
        if (message == null)
            return;
        // Only code 5 acts here. The index comes from the presenter's static field, not from this
        // activity's mSelectIndex.
        if (message.getCode() == 5) {
            RechargeDialog.paySuccess(RechargePresenterImpl.mSelectVipIndex);
        }
    }

}
