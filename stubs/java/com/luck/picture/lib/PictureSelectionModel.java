// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the options
// chain of openGallery(...); forResult starts the stand-in's own PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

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
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_CHOOSE_MODE, mChooseMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, mMaxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, mCompress);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
