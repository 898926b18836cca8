/*
 * Holds the settings of one share as package-visible fields that code in this package reads
 * directly. The constructor fills every choice of content and image. The save-image and
 * tap-outside flags keep their default of true unless the two setters change them after
 * construction.
 */
package com.torrilia.faceanalysis.wxapi.share;

import android.app.Activity;

/**
 * 分享内容：网页(标题、描述、链接、缩略图)或只分享图片(本地图片 / 网络图片 / 默认图片)
 */
public class ShareBuilder {

    Activity mActivity;
    String mTitle;
    String mContent;
    String mUrl;
    /** 网络图片地址 */
    String mImageUrl;
    /** 默认图片(缩略图 / 没有图片时分享它) */
    int defaultShareImgId;
    /** 只分享图片，不分享网页 */
    boolean isOnlyShareImg;
    /** 本地图片路径，优先于网络图片 */
    String mLocalImgPah;
    /** 图片以表情分享 */
    boolean isEmoji;
    /** 显示分享到朋友圈 */
    boolean isShowTimeline;
    /** 显示保存图片 */
    boolean isShowSaveImage = true;
    /** 点弹窗外关闭 */
    boolean isCancelOutside = true;

    /**
     * Stores every argument as given, with no null or range check. The two display flags are not
     * parameters here, so they stay true until a setter is called.
     */
    public ShareBuilder(Activity activity, String title, String content, String url, String imageUrl,
                        int defaultShareImgId, boolean isOnlyShareImg, String localImgPah,
                        boolean isEmoji, boolean isShowTimeline) {
        this.mActivity = activity;
        this.mTitle = title;
        this.mContent = content;
        this.mUrl = url;
        this.mImageUrl = imageUrl;
        this.defaultShareImgId = defaultShareImgId;
        this.isOnlyShareImg = isOnlyShareImg;
        this.mLocalImgPah = localImgPah;
        this.isEmoji = isEmoji;
        this.isShowTimeline = isShowTimeline;
    }

    public void setShowSaveImage(boolean showSaveImage) {
        isShowSaveImage = showSaveImage;
    }

    public void setCancelOutside(boolean cancelOutside) {
        isCancelOutside = cancelOutside;
    }
}
