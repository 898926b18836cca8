/*
 * Loads pages of photos for a numeric type. Page 0 is served from the local cache when it is fresh
 * or the device is offline, and a successful page 0 fetch rewrites that cache. preQueryPhoto fills
 * the same type 0 cache ahead of time and preloads images, so a later queryData(0, 0) within three
 * days can be answered without the network.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.LogUtils;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.Photos;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class PhotoPresenterImpl extends MvpPresenter<PhotoContract.IView> implements
        TryHairContract.IPresenter {

    public PhotoPresenterImpl(PhotoContract.IView iView) {
        super(iView);
    }

    /**
     * The cache and timestamp are keyed by type, so each type keeps its own first page.
     */
    public void queryData(final int type, final int pageIndex) {
        //三天更新一次数据
        if (pageIndex == 0 && (TodayUtils.isInThreeDay(TodayUtils.TodayKey.PHOTO, type)
                || !NetworkUtils.isConnected())) {
            List<Photos> list = GreenDaoHelper.getInstance()
                    .getHairPhotos(type);
            //有数据则使用缓存
            if (list != null && list.size() > 0) {
                if(getView() != null) {
                    getView().onRecommendSuccess(list, pageIndex);
                    getView().onFinishLoadView();
                }
                return;
            }
        }

        TryHairHelper.queryPhoto(type, pageIndex, new BCommonListener<List<Photos>>() {
            @Override
            public void onSuccess(List<Photos> photos) {
                if (getView() != null) {
                    getView().onRecommendSuccess(photos, pageIndex);
                    getView().onFinishLoadView();
                }
                // Sits outside the view check, so page 0 is cached even when the view has
                // detached; the received list is saved as is, without the non-empty check that
                // preQueryPhoto applies.
                if (pageIndex == 0) {
                    //第一页更新时间
                    TodayUtils.saveToday(TodayUtils.TodayKey.PHOTO, type);
                    GreenDaoHelper.getInstance()
                            .savePhotos(type, photos);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    ToastUtils.showLong(msg);
                    getView().onFinishLoadView();
                }
            }
        });
    }

    /**
     * Warms the type 0, page 0 cache and preloads its first images. Null or empty results leave
     * the cache and the type 0 PHOTO marker untouched, and failures are ignored.
     */
    public static void preQueryPhoto() {
        TryHairHelper.queryPhoto(0, 0, new BCommonListener<List<Photos>>() {
            @Override
            public void onSuccess(List<Photos> photos) {
                if (photos != null && photos.size() > 0) {
                    TodayUtils.saveToday(TodayUtils.TodayKey.PHOTO, 0);
                    GreenDaoHelper.getInstance()
                            .savePhotos(0, photos);
                    downloadImg(photos);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Preloads at most 15 first images; null entries are skipped and do not count. Example: 20
     * entries with 2 nulls among the first 17 give exactly 15 loads, and the method returns at the
     * next non-null entry.
     */
    private static void downloadImg(List<Photos> photos) {
        int index = 0;
        for (Photos photo : photos) {
            if(photo == null) {
                continue;
            }
            // Checked before the increment, so the sixteenth non-null photo ends the loop without
            // being loaded.
            if(index >= 15) {
                return;
            }
            index++;
            MImageLoader.loadImage(photo.getImageFirst(), null);
            LogUtils.d(">>>downloadImg Photos: " + index + " " + photo.getImageFirst());
        }
    }
}
