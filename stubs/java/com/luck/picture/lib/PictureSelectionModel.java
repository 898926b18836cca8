// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the options
// chain of openGallery(...); forResult starts the stand-in's own PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mChooseMode;
    private int mMaxSelectNum = 9;
    private boolean mCompress;

    PictureSelectionModel(Activity activity, int chooseMode) {
        mActivity = activity;
        mChooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        mCompress = isCompress;
        return this;
    }

    public void forResult(int requestCode) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.startActivityForResult(intent(), requestCode);
    }

    /**
     * The picks come to the listener instead of onActivityResult; closing the gallery without a
     * pick calls its onCancel.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        PictureSelectorActivity.sResultListener = listener;
        mActivity.startActivity(intent());
    }

    private Intent intent() {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_CHOOSE_MODE, mChooseMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, mMaxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, mCompress);
        return intent;
    }
}
