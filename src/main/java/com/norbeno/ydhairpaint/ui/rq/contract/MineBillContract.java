/*
 * Declares the MVP contract for paged bill loading. The presenter fetches a page by number and
 * exposes its page size. The view receives a list, a failure code and message, or an empty-state
 * signal.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;

import java.util.List;

public class MineBillContract {
    public interface IView extends MvpView {
        void getBillSuccess(List<MineBillInfo> data);
        void getBillFailure(int code, String message);
        /** 初始化数据为空 */
        void initShowEmptyView();
    }

    public interface IPresenter {
        void getBill(int page);
        int getPageSize();
    }
}
