/*
 * Bottom sheet that offers three VIP plans, indices 0, 1 and 2 into the HairConfig price,
 * description and duration arrays. Tapping a plan hands the index to
 * RechargePresenterImpl.recharge. Completion arrives as an EventBus message with code 5, which
 * makes paySuccess record the purchase and dismisses the sheet. paySuccess stacks the plan's days
 * on top of any remaining VIP time, saves the new end date through VipManager.setEndDate and
 * uploads a VipRecharge record. An optional title argument is appended to the three plan titles.
 */
package com.norbeno.ydhairpaint.ui.rq.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.dialog.BottomDialog;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.PackageUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.norbeno.ydhairpaint.ui.rq.contract.RechargeContract;
import com.norbeno.ydhairpaint.ui.rq.contract.RechargePresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.VipRecharge;
import isay.bmoblib.hair.VipRechargeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @discription 充值
 */
public class RechargeDialog extends BottomDialog<RechargePresenterImpl> implements RechargeContract.IView, View.OnClickListener {

    /**
     * Two guards come before showing. If login is disabled it returns null. If no user is logged
     * in it opens RegisterActivity and returns null instead of the dialog.
     */
    public static RechargeDialog shows(FragmentActivity fragmentActivity, String title) {
        if (!HairParams.isCanLogin) return null;
        if (!UserManager.getInstance().isLogin()) {
            RegisterActivity.launch(fragmentActivity);
            return null;
        }
        RechargeDialog dialog = new RechargeDialog();
        // Arguments are set only for a non-empty title; initView treats a missing bundle the same
        // as no title.
        if (!TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("key_tips", title);
            dialog.setArguments(bundle);
        }
        dialog.show(fragmentActivity.getSupportFragmentManager(), "tag");
        return dialog;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the pair balanced. Without the
        // unregister, EventBus would keep a reference to the dismissed dialog and keep delivering
        // events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCodeSuccess(EventMessage message) {
        if (message != null) {
            // Only code 5 is handled and every other code is ignored. The plan index comes from
            // the presenter's static field, not from this dialog, so it is whatever that field
            // holds when the event arrives.
            if (message.getCode() == 5) {
                paySuccess(RechargePresenterImpl.mSelectVipIndex);
                dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_dialog_recharge;
    }

    @Override
    public RechargePresenterImpl installPresenter() {
        return new RechargePresenterImpl(this);
    }

    private RechargePresenterImpl getPresenter() {
        // mPresenter is the inherited field filled from installPresenter, so the cast returns the
        // RechargePresenterImpl created there.
        return (RechargePresenterImpl) mPresenter;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.lay_recharge_week).setOnClickListener(this);
        view.findViewById(R.id.lay_recharge_quarter).setOnClickListener(this);
        view.findViewById(R.id.lay_recharge_year).setOnClickListener(this);
        view.findViewById(R.id.tv_goto_vip_detail).setOnClickListener(this);

        TextView tv_week_price_old = view.findViewById(R.id.tv_week_price_old);
        TextView tv_quarter_price_old = view.findViewById(R.id.tv_quarter_price_old);
        TextView tv_year_price_old = view.findViewById(R.id.tv_year_price_old);

        // 中划线
        tv_week_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces the paint's whole flag set, so each old-price view keeps only
        // strike-through and anti-aliasing.
        tv_quarter_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        tv_year_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        Bundle arguments = getArguments();
        String title = null;
        if (arguments != null) {
            // The title is null when there are no arguments and empty when the key is missing;
            // isEmpty treats both alike, so the layout's default titles stay.
            title = arguments.getString("key_tips", "");
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_week_title)).setText("一周无限使用" + title);
            ((TextView) view.findViewById(R.id.tv_quarter_title)).setText("三个月无限使用" + title);
            ((TextView) view.findViewById(R.id.tv_year_title)).setText("一年无限使用" + title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_recharge_week) { // 周
            // The indices 0, 1 and 2 must match the order of the HairConfig arrays, which
            // paySuccess and the presenter both index.
            rechargeVip(0);
        } else if (id == R.id.lay_recharge_quarter) { // 季
            rechargeVip(1);
        } else if (id == R.id.lay_recharge_year) { // 年
            rechargeVip(2);
        } else if (id == R.id.tv_goto_vip_detail) { // vip详情页
            VipActivity.launch(getActivity());
        }
    }

    /**
     * Index must be a valid position in VIP_PRICE, VIP_PRICE_DESC and VIP_PRICE_TIME. For example,
     * with a 7-day plan, server time T and 2 days of VIP left, the end is T + 7d + 2d + 1ms, so a
     * renewal extends membership instead of restarting it. The start time is stored as T.
     */
    public static void paySuccess(int index) {
        // 上传
        VipRecharge vipRecharge = new VipRecharge();
        vipRecharge.setPrice(HairConfig.VIP_PRICE[index]);
        vipRecharge.setPriceDescribe(HairConfig.VIP_PRICE_DESC[index]);
        vipRecharge.setOpenId(UserManager.getInstance().getOpenId());
        vipRecharge.setNickName(UserManager.getInstance().getNickName());
        String desc = "_渠道：" + HairConfig.getChannel() + "_版本" + PackageUtils.getVersionName();
        vipRecharge.setOther(desc);
        int timeDays = HairConfig.VIP_PRICE_TIME[index];
        long currentTimeMillis = ServerTimeUtils.getCurrentTimeMillis();
        // getLeftTimeMS returns 0 when the user is not currently a VIP, so a first purchase ends
        // exactly the plan's days plus one millisecond after now.
        long endTimeMs = currentTimeMillis + DateUtils.dayToMs(timeDays) + VipManager.getLeftTimeMS() + 1;
        String startTime = DateUtils.longToDate(currentTimeMillis);
        String endTime = DateUtils.longToDate(endTimeMs);
        vipRecharge.setStartTime(startTime);
        vipRecharge.setEndTime(endTime);
        // The end date is saved locally before the upload. VipRechargeHelper.add gets a null
        // callback, so the upload result is never observed here.
        VipManager.setEndDate(endTime);
        VipRechargeHelper.add(vipRecharge, null);
    }

    private void rechargeVip(int i) {
        // The index is passed as both the first and third argument, with the price and description
        // taken from the same HairConfig position.
        getPresenter().recharge(i, HairConfig.VIP_PRICE[i], i, HairConfig.VIP_PRICE_DESC[i]);
    }
}
