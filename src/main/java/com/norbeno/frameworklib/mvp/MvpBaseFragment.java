/*
 * Fragment base that ties a layout, ButterKnife bindings, a presenter and optional EventBus
 * registration to the fragment lifecycle. Subclasses supply the layout id and the presenter, and
 * fill initView and initData. Registration happens in onCreate, bindings are released in
 * onDestroyView, and the presenter is detached and EventBus unregistered in onDestroy.
 */
package com.norbeno.frameworklib.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment of the MVP screens. The view is built in onCreateView, then ButterKnife,
 * presenter, initView() and initData() run in that order.
 */
public abstract class MvpBaseFragment<P extends MvpPresenter> extends Fragment {

    protected View mRootView;
    protected P mPresenter;

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    public abstract P installPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mPresenter = installPresenter();
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Bindings point into the view being destroyed; unbinding here clears them while the
        // fragment itself may live on, for example on the back stack.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Checked regardless of isRegisterEventBus, so a registration made elsewhere for this
        // fragment is also removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
