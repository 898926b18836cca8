/*
 * Shares web pages and images to QQ and Qzone through the Tencent SDK. initQq creates the instance
 * once. Each share method builds a Bundle of SDK parameters, stores its listener in mCallBack,
 * then calls the SDK. The hosting activity must pass its onActivityResult through, so the SDK can
 * deliver the outcome to the most recently stored listener.
 */
package com.torrilia.commonlib.wx.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * @Description: qq分享
 */
public class QqShareHelper {

    private static QqShareHelper instance;
    private Tencent mTencent;
    private IUiListener mCallBack;

    public static QqShareHelper getInstance() {
        if (instance == null) {
            instance = new QqShareHelper();
        }
        return instance;
    }

    /**
     * Only the first call creates the instance; a later call with a different id is ignored.
     */
    public void initQq(Context context, String id) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(id, context);
        }
    }

    /**
     * Uses the listener from the latest share call, so only one pending share at a time gets its
     * result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mCallBack);
        // 请求码 10100 的这些结果码需再交给 SDK 处理一次
        if (requestCode == Constants.REQUEST_API) {
            if ((resultCode == 10103) || (resultCode == 10104) || (resultCode == 11103)) {
                Tencent.handleResultData(data, mCallBack);
            }
        }
    }

    /**
     * 网页分享
     *
     * @param activity   上下文
     * @param title      网页标题
     * @param summary    网页描述
     * @param targetUrl  网页地址
     * @param remoteUrl  缩略图地址
     * @param appName    应用名称
     * @param mCallBack  回调
     */
    public void shareQQ(Activity activity,
                        String title,
                        String summary,
                        String targetUrl,
                        String remoteUrl,
                        String appName,
                        IUiListener mCallBack) {
        this.mCallBack = mCallBack;
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        // For QQ the thumbnail is a single URL string, while the Qzone methods below pass image
        // URLs as a list.
        bundle.putString("imageUrl", remoteUrl);
        bundle.putString("appName", appName);
        mTencent.shareToQQ(activity, bundle, mCallBack);
    }

    /**
     * 网页分享 到QQ空间
     *
     * @param activity   上下文
     * @param title      网页标题
     * @param summary    网页描述
     * @param targetUrl  网页地址
     * @param remoteUrl  缩略图地址
     * @param mCallBack  回调
     */
    public void shareToQZone(Activity activity,
                             String title,
                             String summary,
                             String targetUrl,
                             String remoteUrl,
                             IUiListener mCallBack) {
        this.mCallBack = mCallBack;
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        // The Qzone call takes image URLs as a list, so the single thumbnail is wrapped in a
        // one-element list.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(remoteUrl);
        bundle.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(activity, bundle, mCallBack);
    }


    /**
     * @param activity   当前activity
     * @param isQzone    是否分享到qq空间
     * @param imgUrlStr  图片地址
     * @param appName    应用名
     * @param mCallBack  回调
     */
    public void shareImgToQQ(Activity activity,
                             boolean isQzone,
                             String imgUrlStr,
                             String appName,
                             IUiListener mCallBack) {
        // A null listener is replaced with QqShareCallback so the SDK always has a listener to
        // report to, both here and in onActivityResult.
        if (mCallBack == null) {
            mCallBack = new QqShareCallback(this);
        }
        this.mCallBack = mCallBack;
        Bundle params = new Bundle();
        // The Qzone branch publishes imgUrlStr in a one-element list under "imageUrl" with a fixed
        // summary text. The QQ branch passes the same string as "imageLocalUrl" and includes
        // appName.
        if (isQzone) {
            final ArrayList<String> imgUrlArrStr = new ArrayList<>();
            imgUrlArrStr.add(imgUrlStr);
            params.putInt("req_type", 3);
            // The summary is a fixed literal and is not taken from any parameter.
            params.putString("summary", "说说正文");
            params.putStringArrayList("imageUrl", imgUrlArrStr);
            mTencent.publishToQzone(activity, params, mCallBack);
        } else {
            params.putString("imageLocalUrl", imgUrlStr);
            params.putString("appName", appName);
            params.putInt("req_type", 5);
            mTencent.shareToQQ(activity, params, mCallBack);
        }
    }
}
