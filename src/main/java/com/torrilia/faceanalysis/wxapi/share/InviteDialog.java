/*
 * Bottom sheet offering WeChat chat, WeChat Moments and save-to-gallery; each tap starts its
 * action and then dismisses the dialog. The matching static factory gives the dialog either a view
 * to capture or a ShareBuilder. Sharing sends a webpage card when the builder has a URL and is not
 * image-only. Otherwise, and always for saving, loadShareBitmap produces a bitmap and hands it to
 * a callback, which may run later when the image comes from the network. The WeChat API object is
 * created and registered on each share tap.
 */
package com.torrilia.faceanalysis.wxapi.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.BottomDialog;
import com.norbeno.frameworklib.utils.FileUtils;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrilia.faceanalysis.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享弹窗：微信好友、朋友圈、保存图片。分享一个界面(截图)或 ShareBuilder 描述的内容。
 */
public class InviteDialog extends BottomDialog implements View.OnClickListener {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Thumbnails are scaled to 150 px wide, keeping the source aspect ratio.
     */
    private static final int THUMB_WIDTH = 150;

    /**
     * Set directly by the factories, not through arguments; the share and save paths return
     * silently when it is null.
     */
    private Activity mActivity;
    private ShareBuilder mBuilder;
    /** 要分享的界面 */
    private View mView;

    /**
     * 分享界面：选择分享或保存时截取 view 当时的样子
     */
    public static InviteDialog showDialog(Activity activity, View view, FragmentManager fm) {
        InviteDialog dialog = new InviteDialog();
        dialog.mActivity = activity;
        dialog.mView = view;
        return show(dialog, fm);
    }

    /**
     * 按 ShareBuilder 分享
     */
    public static InviteDialog showDialog(Activity activity, ShareBuilder builder, FragmentManager fm) {
        InviteDialog dialog = new InviteDialog();
        dialog.mActivity = activity;
        dialog.mBuilder = builder;
        return show(dialog, fm);
    }

    private static InviteDialog show(InviteDialog dialog, FragmentManager fm) {
        // Without a FragmentManager nothing is shown and null is returned, so callers must allow
        // for a null dialog.
        if (fm == null) return null;
        // DialogFragment.show throws IllegalStateException once state has been saved; the error is
        // logged and the dialog is still returned, possibly unshown.
        try {
            dialog.show(fm, "invite");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private static Bitmap captureView(View view) {
        // An unlaid-out or zero-sized view yields null, since a bitmap needs a positive width and
        // height.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view is drawn as it is at this moment, so the image reflects its state when the user
        // taps, not when the dialog opened.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.lay_share_wx).setOnClickListener(this);
        View timeline = view.findViewById(R.id.lay_share_wx_circle);
        timeline.setOnClickListener(this);
        View save = view.findViewById(R.id.lay_share_save);
        save.setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        // A builder can hide the Moments and save entries; when a view is captured instead, all
        // entries stay visible.
        if (mBuilder != null) {
            timeline.setVisibility(mBuilder.isShowTimeline ? View.VISIBLE : View.GONE);
            save.setVisibility(mBuilder.isShowSaveImage ? View.VISIBLE : View.GONE);
            // The outside-touch setting is applied only when a dialog exists.
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(mBuilder.isCancelOutside);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_share_wx) {
            shareWx(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.lay_share_wx_circle) {
            shareWx(SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.lay_share_save) {
            saveImage();
        }
        // Every tap dismisses, including cancel; a network image load already started still calls
        // back after the dialog is gone.
        dismiss();
    }

    private void shareWx(final int scene) {
        // Copied into a final local so callbacks that run after dismissal use it without reading
        // the dialog's field.
        final Activity activity = mActivity;
        if (activity == null) return;
        // The application context keeps the API object from holding the activity; true asks the
        // SDK to check the app signature.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
        // Without WeChat installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }
        // The webpage branch needs a builder that is not image-only and has a non-empty URL; every
        // other case shares a picture.
        if (mBuilder != null && !mBuilder.isOnlyShareImg && !TextUtils.isEmpty(mBuilder.mUrl)) {
            // 网页分享
            WXWebpageObject webpage = new WXWebpageObject(mBuilder.mUrl);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mBuilder.mTitle;
            msg.description = mBuilder.mContent;
            // The card's thumbnail comes from the builder's default image resource; if that cannot
            // be decoded, the card goes without a thumbnail.
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), mBuilder.defaultShareImgId);
            if (icon != null) {
                msg.setThumbImage(thumb(icon));
            }
            send(api, msg, scene, "webpage");
            return;
        }
        // Read before the load starts, so the callback does not read mBuilder later.
        final boolean isEmoji = mBuilder != null && mBuilder.isEmoji;
        loadShareBitmap(activity, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                WXMediaMessage msg;
                if (isEmoji) {
                    // Emoji messages carry PNG bytes rather than a Bitmap, so transparency is
                    // kept.
                    msg = new WXMediaMessage(new WXEmojiObject(toBytes(bitmap, Bitmap.CompressFormat.PNG)));
                } else {
                    msg = new WXMediaMessage(new WXImageObject(bitmap));
                }
                // The thumbnail is cut from the same bitmap, scaled to 150 px wide.
                msg.setThumbImage(thumb(bitmap));
                send(api, msg, scene, "img");
            }
        });
    }

    private static void send(IWXAPI api, WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id joins the type with the millisecond clock, e.g. "img" followed by the
        // current time, so each request gets a distinct id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // A false return means the request did not reach WeChat and shows a toast; success is not
        // reported here.
        if (!api.sendReq(req)) {
            ToastUtils.show("分享失败");
        }
    }

    /**
     * Saving uses the same image source as picture sharing, so even when a URL is set, the picture
     * is what gets saved.
     */
    private void saveImage() {
        final Activity activity = mActivity;
        if (activity == null) return;
        loadShareBitmap(activity, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // The folder comes from FileUtils and is created on first use.
                File dir = new File(FileUtils.getImageSavePath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Each file is named by the current millisecond time with a .png suffix.
                File file = new File(dir, System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG ignores the quality argument because the format is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                    return;
                }
                // The media-scanner broadcast asks the system to index the new file so gallery
                // apps can show it.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.show("已保存到手机相册");
            }
        });
    }

    private interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * 要分享的图片：界面截图 / 本地图片 / 网络图片 / 默认图片
     */
    private void loadShareBitmap(Activity activity, final BitmapCallback callback) {
        // With no builder, the captured view is the only source; a failed capture shows a toast
        // and the callback never runs.
        if (mBuilder == null) {
            Bitmap viewBitmap = captureView(mView);
            if (viewBitmap != null) {
                callback.onBitmap(viewBitmap);
            } else {
                ToastUtils.show("获取图片失败");
            }
            return;
        }
        // Sources are tried in order: local file, then URL, then default resource. A local path
        // that fails to decode falls through to the next source instead of failing.
        if (!TextUtils.isEmpty(mBuilder.mLocalImgPah)) {
            Bitmap bitmap = BitmapFactory.decodeFile(mBuilder.mLocalImgPah);
            if (bitmap != null) {
                callback.onBitmap(bitmap);
                return;
            }
        }
        // Copied into a final local for the Glide callback, which may run after this method
        // returns.
        final int defaultId = mBuilder.defaultShareImgId;
        if (!TextUtils.isEmpty(mBuilder.mImageUrl)) {
            // Glide is given the application context, so the load is not tied to the activity's
            // lifecycle and may finish after the dialog is gone; the result arrives on the main
            // thread.
            Glide.with(activity.getApplicationContext()).asBitmap().load(mBuilder.mImageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            callback.onBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed download falls back to the default resource, the same as
                            // when no URL is given.
                            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), defaultId);
                            if (bitmap != null) {
                                callback.onBitmap(bitmap);
                            } else {
                                ToastUtils.show("获取图片失败");
                            }
                        }

                        // Left empty because this target keeps no reference to the bitmap.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), defaultId);
        if (bitmap != null) {
            callback.onBitmap(bitmap);
        } else {
            ToastUtils.show("获取图片失败");
        }
    }

    private static Bitmap thumb(Bitmap src) {
        // The height keeps the source ratio and is at least 1; e.g. a 1080 x 1920 image gives 150
        // x 266, and a 3000 x 10 strip gives 150 x 1.
        int height = Math.max(1, (int) (THUMB_WIDTH * (src.getHeight() / (float) src.getWidth())));
        return Bitmap.createScaledBitmap(src, THUMB_WIDTH, height, true);
    }

    private static byte[] toBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed at full quality into memory, so the array holds the whole encoded image.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
