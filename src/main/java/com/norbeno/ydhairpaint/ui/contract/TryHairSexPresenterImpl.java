/*
 * Loads hair styles for the current gender and one style type and passes them to the view.
 * queryData can serve the first page from the GreenDaoHelper store; otherwise it pages through
 * TryHairHelper.queryMoreHair. The static preQueryData runs the same remote first-page query with
 * no view attached, and only feeds the results to the image loader. Both methods read the gender
 * from the static HairListActivity.mIsGirl at call time, so that field must be set before either
 * is called.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.LogUtils;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.norbeno.ydhairpaint.ui.activity.HairListActivity;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class TryHairSexPresenterImpl extends MvpPresenter<TryHairSexContract.IView> implements TryHairSexContract.IPresenter {
    public TryHairSexPresenterImpl(TryHairSexContract.IView view) {
        super(view);
    }

    public void queryData(final int curPage, String type) {
        // A girl maps to 0 and a boy to 1, the same hair_sex coding that TryHairTypesPresenterImpl
        // documents.
        int hair_sex = !HairListActivity.mIsGirl ? 1 : 0;
        // Only page 0 may come from local storage. The freshness key joins sex and type as a
        // string, so a girl with type "A" checks "0A".
        if (curPage == 0 && (TodayUtils.isInThreeDay(TodayUtils.TodayKey.HAIR_SEX_TYPE, hair_sex + type) || !NetworkUtils.isConnected())) {
            List<TryHair> hairSexAndType = GreenDaoHelper.getInstance().getHairSexAndType(hair_sex, type);
            // A null or empty stored list falls through to the network query, even when offline.
            if (hairSexAndType != null && hairSexAndType.size() > 0) {
                if (getView() != null) {
                    getView().onQuerySuccess(hairSexAndType, curPage);
                }
                return;
            }
        }
        TryHairHelper.queryMoreHair(hair_sex, type, curPage, new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                if (getView() != null) {
                    getView().onQuerySuccess(list, curPage);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    ToastUtils.showLong(msg);
                }
            }
        });
    }

    /**
     * 预加载数据
     */
    public static void preQueryData(String type) {
        int hair_sex = !HairListActivity.mIsGirl ? 1 : 0;
        // This is always page 0. A failure is dropped because there is no view to report to.
        TryHairHelper.queryMoreHair(hair_sex, type, 0, new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                downloadImg(list);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 预加载图片
     */
    private static void downloadImg(List<TryHair> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // size counts only non-null entries, so at most 15 first images are requested. With 20
        // entries and 2 nulls among the first 17, size reaches 15 at the 17th entry, and the 18th
        // entry breaks the loop.
        int size = 0;
        for (TryHair hair : list) {
            if (hair == null) {
                continue;
            }
            if (size < 15) {
                size++;
                MImageLoader.loadImage(hair.getImageFirst(), null);
                LogUtils.d(">>>downloadImg TryHair: " + size + " " + hair.getImageFirst());
            } else {
                break;
            }
        }
    }

}
