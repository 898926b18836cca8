/*
 * Shows the face-analysis entry screen. A ViewFlipper cycles images, and each time an image slides
 * in, playAnim pushes one of three fixed sets of sample result labels into the DanmakuView, chosen
 * by mCurIndex % 3. Tapping the take-photo button asks for storage permission and then opens the
 * picture picker. The picker's result comes back through onActivityResult, which hands the first
 * picked image's compressed path to FaceActivity. Flipping runs only while the fragment is
 * resumed, because onResume and onPause switch the flipper's auto-start on and off.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.frameworklib.widget.danmu.DanmakuItem;
import com.norbeno.frameworklib.widget.danmu.DanmakuView;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.ydhairpaint.ui.activity.FaceActivity;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torrilia.faceanalysis.R;

import java.util.List;

/**
 * @file FaceShapesFragment
 * @desc 脸型功能界面
 **/
public class FaceShapesFragment extends MvpBaseFragment implements View.OnClickListener {


    /**
     * Builds a fragment with no arguments, since all of its state is created in initView.
     */
    public static FaceShapesFragment getInstance() {
        return new FaceShapesFragment();
    }


    /**
     * Shows the scrolling sample labels; playAnim adds a new batch to it on every flip.
     */
    private DanmakuView mDanmakuView;

    private ViewFlipper mViewImgFlipper;
    /**
     * Counts the flips so far; only its value mod 3 is used, to pick the label set.
     */
    private int mCurIndex = 0;

    @Override
    public void onResume() {
        super.onResume();
        // With auto-start on, the flipper starts flipping again when attached to the window.
        // onPause turns this off, so flipping follows the resume/pause lifecycle.
        mViewImgFlipper.setAutoStart(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewImgFlipper.setAutoStart(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_faces;
    }

    @Override
    protected void initView() {
        mRootView.findViewById(R.id.photo_tv_btn_take).setOnClickListener(this);
        mDanmakuView = (DanmakuView) mRootView.findViewById(R.id.danmakuView);
        // Fills the danmaku once before any flip, with set 0 since mCurIndex starts at 0.
        playAnim(mCurIndex % 3);

        mViewImgFlipper = (ViewFlipper) mRootView.findViewById(R.id.view_flipper_img);
        mViewImgFlipper.setInAnimation(getContext(), R.anim.img_push_up_in);
        mViewImgFlipper.setOutAnimation(getContext(), R.anim.img_push_up_out);
        // The listener is on the in-animation only, so each flip triggers exactly one label batch,
        // at the moment the next image starts to slide in.
        mViewImgFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mCurIndex++;
                playAnim(mCurIndex % 3);
                // Keeps the counter bounded without breaking the 0,1,2 cycle. At 10001, playAnim
                // has already run with 10001 % 3 = 2, and the reset sets it to 2, so the next flip
                // gives 3 % 3 = 0 as it would have.
                if (mCurIndex > 10000) {
                    mCurIndex = mCurIndex % 3;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mViewImgFlipper.startFlipping();
        // On screens shorter than 600dp, both the danmaku area and the flipper are capped at 300dp
        // so the take-photo button still fits. Each view is changed only if it already has layout
        // params.
        if (DisplayUtils.getScreenHeight() < DisplayUtils.dp2px(600)) {
            int height = DisplayUtils.dp2px(300);
            ViewGroup.LayoutParams layoutParams = mDanmakuView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }

            ViewGroup.LayoutParams flipperParams = mViewImgFlipper.getLayoutParams();
            if (flipperParams != null) {
                flipperParams.height = height;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_tv_btn_take://打开相册选择照片
                openPictureSelect();
                break;
        }
    }

    /**
     * 打开相册提前申请权限
     */
    public void openPictureSelect() {
        // The picker opens only after storage access is granted. If access is refused, a dialog
        // points the user to the permission settings, and it is shown only while the fragment
        // still has an activity, because the callback may arrive after detaching.
        RxPermission.onStorage(null, this, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                NicePictureUtils.launch(getActivity(), 1);
            }

            @Override
            public void onFailure() {
                if (getActivity() != null) {
                    PermissionOpenDialog.getInstance(getActivity().getSupportFragmentManager(), getString(R.string.str_open_permission_store));
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the only request code handled here; results with any other
                // code are dropped.
                case PictureConfig.CHOOSE_REQUEST://图片选择结果
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        // Only the first picked item is used, and its compressed path is passed on
                        // rather than the original path.
                        String photoPath = result.get(0).getCompressPath();
                        FaceActivity.launch(getActivity(), photoPath);
                    }
                    break;
            }
        }
    }


    /**
     * Queues a fixed batch of labels for type 0, 1 or any other value, then calls show to display
     * them. Each item is created with the current view width. Labels pile up from every call,
     * because nothing here clears earlier items.
     */
    private void playAnim(int type) {
        if (type == 0) {
            mDanmakuView.addItem(new DanmakuItem(getContext(), "颜值87.8", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "椭圆型脸", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "年龄27", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "女性", mDanmakuView.getWidth()));
        } else if (type == 1) {
            mDanmakuView.addItem(new DanmakuItem(getContext(), "颜值90.86", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "椭圆型脸", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "年龄10", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "高兴", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "女性", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "睁眼睁开，未带眼镜", mDanmakuView.getWidth()));
        } else {
            mDanmakuView.addItem(new DanmakuItem(getContext(), "颜值94.39", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "正方型脸", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "年龄23", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "男性", mDanmakuView.getWidth()));
            mDanmakuView.addItem(new DanmakuItem(getContext(), "白种人", mDanmakuView.getWidth()));
        }
        mDanmakuView.show();
    }


    @Override
    public MvpPresenter installPresenter() {
        // Returns no presenter; nothing in this fragment uses mPresenter.
        return null;
    }
}
