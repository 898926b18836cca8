/*
 * Shares images and web links through Umeng's ShareAction. shareImg picks an image source in
 * order: local file, then remote URL loaded with Glide, then a drawable resource id. exeShareImage
 * scales the image to 720 px wide plus a 100 px thumbnail and shares it as a plain image or as an
 * emoji. shareWXUrl shares a link with a resource thumbnail. Contexts are cast to Activity, so
 * callers must pass an Activity.
 */
package com.torrilia.commonlib.wx.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norbeno.frameworklib.utils.glide.GlideUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WxShareHelper {

    private static final int WIDTH_DEST = 720;
    private final static int WIDTH_THUMB = 100;

    /**
     * <p/>
     * 按比例缩放图片并生成缩略图后分享，源图片会被回收
     *
     * @param src 源图片
     * @param isGif 是否以表情分享
     * @param share_media 分享平台
     */
    static void exeShareImage(Context mContext, Bitmap src, boolean isGif, SHARE_MEDIA share_media){
        if(src != null){
            int width = src.getWidth();
            int height = src.getHeight();
            // The aspect ratio keeps proportions for both sizes; for example, 1080x1920 gives a
            // ratio of about 1.78, so dst is 720x1280 and thumb is 100x177.
            float ratio = height / (width * 1.0f);
            int dstWidth = WIDTH_DEST;
            int dstHeight = (int) (dstWidth * ratio);
            Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
            if (dst != src) { // already 720 wide: the same bitmap comes back
                src.recycle();
            }
            int thumbWidth = WIDTH_THUMB;
            int thumbHeight = (int) (thumbWidth * ratio);
            // The thumbnail is scaled from dst rather than src, because src may already be
            // recycled.
            Bitmap thumb = Bitmap.createScaledBitmap(dst, thumbWidth, thumbHeight, true);
            UMImage image = null;
            ShareAction shareAction = null;
            // Emoji shares send the full-size dst as the emoji, with the thumbnail attached.
            if(isGif){
                UMEmoji emoji = new UMEmoji(mContext, dst);
                image = new UMImage(mContext, thumb);
                emoji.setThumb(image);
                shareAction = new ShareAction((Activity) mContext).withMedia(emoji);
            } else {
                image = new UMImage(mContext, dst);
                image.setThumb(new UMImage(mContext, thumb));
                shareAction = new ShareAction((Activity) mContext).withMedia(image);
            }
            // With a null callback, no share result is reported back to the caller.
            shareAction.setPlatform(share_media)
                    .setCallback(null)
                    .share();
        }
    }


    /**
     * Decodes the resource at full size; exeShareImage does the scaling.
     */
    private static Bitmap getThumbImage(Context mContext, int imgId) {
        return BitmapFactory.decodeResource(mContext.getResources(), imgId);
    }


    public static void shareImg(Context mContext, String localImgPah, String imageUrl, int defaultShareImgId, SHARE_MEDIA share_media){
        if(!TextUtils.isEmpty(localImgPah)){
            Bitmap src = BitmapFactory.decodeFile(localImgPah);
            // The suffix check is case-sensitive, so a path ending in "GIF" is shared as a plain
            // image.
            if(localImgPah.endsWith("gif")){
                exeShareImage(mContext, src, true, share_media);
            } else {
                exeShareImage(mContext, src, false, share_media);
            }
        } else if(!TextUtils.isEmpty(imageUrl)){
            // Used only when there is no local path; the callback is given the context and
            // platform for the later share.
            GlideUtil.loadBitmap(mContext, imageUrl, new ShareImageCallback(mContext, share_media));
        } else if(defaultShareImgId != -1){
            exeShareImage(mContext, getThumbImage(mContext, defaultShareImgId), false, share_media);
        }
    }

    public static void shareWXUrl(Context context, String title, String content, String url, int defaultShareImg, SHARE_MEDIA share_media){
        // An empty url shares nothing and reports nothing.
        if(!TextUtils.isEmpty(url)){
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            UMImage thumb =  new UMImage(context, defaultShareImg);
            web.setThumb(thumb);
            web.setDescription(content);
            new ShareAction((Activity) context).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(null)
                    .share();
        }
    }
}
