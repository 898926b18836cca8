/*
 * Maps a ShareType to a Umeng platform, checks that the matching WeChat or QQ client is installed,
 * and otherwise shows a toast and stops. It then passes the builder's fields to WxShareHelper,
 * which shares either an image or a link.
 */
package com.torrilia.commonlib.wx.share;

import common.base.core.util.ToastUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torrilia.commonlib.wx.utils.IsInstallThird;

public class ShareUtils {

    public static void share(ShareBuilder builder, ShareType shareType){
        SHARE_MEDIA share_media = null;
        if (shareType == ShareType.WX || shareType == ShareType.WX_ZONE || shareType == ShareType.WX_EMOJI) {
            if(IsInstallThird.isWeixinAvilible(builder.mActivity)) {
                // WX_EMOJI goes to WEIXIN the same as WX; only WX_ZONE maps to WEIXIN_CIRCLE.
                share_media = shareType == ShareType.WX_ZONE ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
            } else {
                ToastUtil.show("未安装微信");
                return;
            }
        } else if (shareType == ShareType.QQ || shareType == ShareType.QQ_ZONE) {
            if(IsInstallThird.isQQClientAvailable(builder.mActivity)) {
                share_media = shareType == ShareType.QQ_ZONE ? SHARE_MEDIA.QZONE : SHARE_MEDIA.QQ;
            } else {
                ToastUtil.show("未安装QQ");
                return;
            }
        }
        // For any other ShareType share_media stays null and is passed on as it is.
        if (builder.isOnlyShareImg) {
            WxShareHelper.shareImg(builder.mActivity, builder.mLocalImgPah, builder.mImageUrl, builder.defaultShareImgId, share_media);
        } else {
            WxShareHelper.shareWXUrl(builder.mActivity, builder.mTitle, builder.mContent, builder.mUrl, builder.defaultShareImgId, share_media);
        }
    }
}
