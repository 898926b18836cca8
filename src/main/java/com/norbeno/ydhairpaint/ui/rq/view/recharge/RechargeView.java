/*
 * Hosts a recharge fragment inside this view's layout and switches its own visibility. show puts a
 * new fragment, built from the origin string, into the container and makes the view visible. hide
 * only sets the view to gone.
 */
package com.norbeno.ydhairpaint.ui.rq.view.recharge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norbeno.ydhairpaint.ui.rq.view.BaseView;
import com.torrilia.faceanalysis.R;

public class RechargeView extends BaseView {

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_view_pay_view;
    }

    /**
     * 显示
     *
     * @param from    来自哪里
     */
    public void show(FragmentManager fragmentManager, String from) {
        // A null manager does nothing, and the visibility stays as it was.
        if (fragmentManager != null) {
            RechargeFragment rechargeFragment = RechargeFragment.newInstance(from);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replace removes any fragment already in the container, so repeated calls leave just
            // one.
            fragmentTransaction.replace(R.id.view_recharge_view, rechargeFragment);
            fragmentTransaction.commit();
            setVisibility(VISIBLE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        // The fragment stays attached until the next show replaces it.
        setVisibility(GONE);
    }

}
