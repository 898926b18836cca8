/*
 * Shows a round photo under scanning animations, then swaps to a result panel filled from a Baidu
 * face-analysis response. The calls go in order: loadImage keeps the URL and shows the circular
 * photo, start shows the scanning layout and runs the mask and lens animations, and stop(info)
 * halts them and renders the results. The view fields are assigned in initView, which also sizes
 * and offsets the scanning layout. mImageUrl is shared, because the result header reuses the same
 * image. If the response has no first face, the animations still stop but the scanning layout
 * stays on screen.
 */
package com.norbeno.ydhairpaint.ui.rq.view.scan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbeno.frameworklib.utils.LogUtils;
import com.norbeno.frameworklib.utils.MathUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.progress.FaceProgressView;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.ydhairpaint.ui.baidu.BaiduDictionaries;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;
import com.norbeno.ydhairpaint.ui.rq.view.BaseView;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraLensView;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraScannerMaskView;
import com.torrilia.faceanalysis.R;

public class ScaningFaceView extends BaseView {

    private View mScaningLayout;//扫描页面
    private View mScanResultLayout;//结果页面

    /**
     * Circular photo shown inside the scanning layout.
     */
    private ImageView mIv;
    private CameraScannerMaskView mIvScan;//扫描页面
    private CameraLensView mIcScanCircle;//扫描页面


    private TextView mTvResultTopSummary;//顶部的摘要描述
    private TextView mTvDetailTitle;//详细分析描述 - 标题
    private TextView mTvDetailValue;//详细分析描述 - 描述内容

    private FaceProgressView mProgressQx;//详细分析进度条
    private FaceProgressView mProgressBq;
    private FaceProgressView mProgressEyesLeft;
    private FaceProgressView mProgressEyesRight;
    private FaceProgressView mProgressYj;
    private FaceProgressView mProgressPeople;

    private TextView mTvFeatureTitle;//脸型特征分析
    private TextView mTvFeatureValue;//脸型特征分析

    private ImageView mIvResultTopPhoto;//顶部图片
    /**
     * Set in setLayoutImage(false) to one third of the vertical space left over. The shrink branch
     * reuses it as the upward offset.
     */
    private int mTopMargin = 0;

    private String mImageUrl;

    public ScaningFaceView(Context context) {
        super(context);
    }

    public ScaningFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_view_scaning;
    }

    @Override
    protected void initView() {
        mScaningLayout = findViewById(R.id.face_scan_layout);
        mScanResultLayout = findViewById(R.id.layout_result_view);
        mIv = findViewById(R.id.face_iv_photo);
        // Must come after mScaningLayout is found, since setLayoutImage reads that field and its
        // layout params.
        setLayoutImage(false);//显示扫描照片
        showResult(false);//不显示结果图片
        mIvScan = findViewById(R.id.face_iv_photo_scan);
        mIcScanCircle = findViewById(R.id.face_iv_photo_scan_circle);

        // The lens is drawn with no bitmap and a circular shape, matching the round photo.
        mIcScanCircle.setCameraLensBitmap(null);
        mIcScanCircle.setCameraLensShape(CameraLensView.SHAPE_CIRCLE);


        //顶部图片相关
        mIvResultTopPhoto = findViewById(R.id.iv_result_top_photo);
        mTvResultTopSummary = findViewById(R.id.tv_result_top_summary);


        //详细分析相关
        mTvDetailTitle = findViewById(R.id.tv_result_bottom_detail_title);
        mTvDetailValue = findViewById(R.id.tv_result_bottom_detail_value);

        //详细分析进度条相关
        mProgressQx = findViewById(R.id.progress_result_detail_qx);
        mProgressBq = findViewById(R.id.progress_result_detail_bq);
        mProgressEyesLeft = findViewById(R.id.progress_result_detail_eyes_left);
        mProgressEyesRight = findViewById(R.id.progress_result_detail_eyes_right);
        mProgressYj = findViewById(R.id.progress_result_detail_yj);
        mProgressPeople = findViewById(R.id.progress_result_detail_people);


        //脸型特征相关
        mTvFeatureTitle = findViewById(R.id.tv_result_bottom_features_title);
        mTvFeatureValue = findViewById(R.id.tv_result_bottom_features_value);

    }

    public void loadImage(String url) {
        // Kept so showResultValue can load the same image into the result header.
        mImageUrl = url;

        MImageLoader.displayCircleImage(url, mIv);
    }

    public void start() {
        mScaningLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the result layout's space reserved, so showing it later
        // does not shift the layout.
        mScanResultLayout.setVisibility(View.INVISIBLE);

        mIvScan.start();
        mIcScanCircle.start();
    }

    /**
     * Animations stop first, whether or not the response contains a usable face.
     */
    public void stop(BaiduInfo info) {
        mIvScan.stop();
        mIcScanCircle.stop();
        showResultValue(info);
    }

    /**
     * 显示结果数据
     */
    private void showResultValue(BaiduInfo info) {
        BaiduInfo.ResultBean.FaceListBean face = null;
        // Any failure in this chain is caught and leaves face null, which leads to the early
        // return below. That includes a null result, a null list, or an empty list, which throws
        // IndexOutOfBoundsException.
        try {
            face = info.getResult().getFace_list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (face == null) {
            LogUtils.d("分析失败");
            return;
        }

        // From here on the result panel replaces the scanning layout.
        mScaningLayout.setVisibility(View.INVISIBLE);
        mScanResultLayout.setVisibility(View.VISIBLE);
        MImageLoader.displayImage(mImageUrl, mIvResultTopPhoto);
        //==============提取所需的数据
        int age = BaiduDictionaries.getAge(info);//年龄
        String score = BaiduDictionaries.getScore(info);//颜值
        String shape = BaiduDictionaries.getShape(info);//面型
        String gender = BaiduDictionaries.getGender(info);//性别
        //-------------------------------------------------------------
        String text1 = "颜值：" + score + " 分";
        String text2 = "年龄：" + age;
        String text3 = "性别：" + gender;
        String text4 = "脸型：" + shape;
        String summary = text1 + "\n" + text2 + "\n" + text3 + "\n" + text4;
        SpannableString sp = new SpannableString(summary);
        // index2 is where the second line starts, so only the whole first line (score line) is
        // enlarged 1.4×.
        int index2 = summary.indexOf("年龄");
        sp.setSpan(new RelativeSizeSpan(1.4f), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first occurrence of the score text is coloured. For score "85" the summary begins
        // "颜值：85", so characters 3 to 5 turn red.
        int index1 = summary.indexOf(score);
        sp.setSpan(new ForegroundColorSpan(Color.RED), index1, index1 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvResultTopSummary.setText(sp);

        //==============提取所需的数据 -  详细分析：
        StringBuilder detail = new StringBuilder();
        // The detail paragraph is built in sequence: gender, age and face shape; then one sentence
        // per feature, each ending with a full-width semicolon; then race ending with a period;
        // and finally the score.
        detail.append("根据分析结果，您为" + (gender + "，"));
        detail.append((age + "岁，"));
        detail.append((shape + "脸。"));
        mTvDetailTitle.setText("您的详细信息");
        detail.append("\n面部详细信息为：");

        //眼镜
        Object[] yj = BaiduDictionaries.getGlassess(info);
        // Each BaiduDictionaries getter returns a pair: label at 0 and probability at 1. The
        // (double) cast unboxes element 1 and throws ClassCastException if it is not a Double.
        String textYj = yj[0].toString();
        double probYj = (double) yj[1];
        boolean hasYiJing = BaiduDictionaries.hasGlassess(textYj);
        String detailText = hasYiJing ? "带有眼镜" : "未带眼镜";
        // The probability is formatted by MathUtils and followed by a percent sign.
        detailText = "您" + detailText + "，可能性为" + MathUtils.getString2DecimalPercent(probYj) + "% ；";
        // The bar label adds "眼镜" to the raw label, while the sentence uses the hasGlassess test
        // instead.
        mProgressYj.setProgress((textYj + "眼镜"), probYj);


        detail.append(detailText);
        //左眼
        Object[] left = BaiduDictionaries.getEyesLeft(info);
        String textLeft = left[0].toString();
        double probLeft = (double) left[1];

        String l = "左眼";
        mProgressEyesLeft.setProgress((l + textLeft), probLeft);
        detailText = (l + "呈" + textLeft + "状态，可能性为" + MathUtils.getString2DecimalPercent(probLeft) + "% ；");
        detail.append(detailText);

        //右眼
        Object[] right = BaiduDictionaries.getEyesRight(info);
        String textRight = right[0].toString();
        double probRight = (double) right[1];
        String r = "右眼";
        mProgressEyesRight.setProgress((r + textRight), probRight);

        detailText = (r + "呈" + textRight + "状态，可能性为" + MathUtils.getString2DecimalPercent(probRight) + "% ；");
        detail.append(detailText);


        // 情绪
        Object[] qx = BaiduDictionaries.getEmotion(info);
        String textQx = qx[0].toString();
        double probQx = (double) qx[1];
        String q = "情绪";
        // Emotion goes to its progress bar here. Its sentence is written only after expression is
        // read, because the sentence may use the expression instead.
        mProgressQx.setProgress((q + textQx), probQx);


        //表情
        Object[] bq = BaiduDictionaries.getExpression(info);
        String textBq = bq[0].toString();
        double probBq = (double) bq[1];
        String b = "表情";
        mProgressBq.setProgress((b + textBq), probBq);


        // 情绪正常时改用表情描述
        if (TextUtils.equals(textQx, ("正常"))) {
            textQx = textBq;
            probQx = probBq;

        }
        String nameQX = "您当前有点";
        detailText = (nameQX + textQx + "情绪，可能性为" + MathUtils.getString2DecimalPercent(probQx) + "% ；");
        detail.append(detailText);


        //人种
        Object[] rz = BaiduDictionaries.getRace(info);
        String textRz = rz[0].toString();
        double probRz = (double) rz[1];

        mProgressPeople.setProgress(("人种" + textRz), probRz);
        detailText = (textRz + "人，可能性为" + MathUtils.getString2DecimalPercent(probRz) + "% 。");
        detail.append(detailText);

        detail.append(("您的颜值评分为，" + score + "分。"));


        mTvDetailValue.setText((detail.toString()));


        //==============脸型特征的分析
        mTvFeatureTitle.setText(("您的脸型特征"));
        // Only element 0, the description, is shown in the feature text.
        Object[] facesh = BaiduDictionaries.getDetail(info);
        String desc = facesh[0].toString();
        double caihua = (double) facesh[1];
        mTvFeatureValue.setText((desc));
    }


    /**
     * 设置扫描页面的大小和位置
     *
     * @param isShrink 是否缩小到 0.6
     *                 ps: 扫描页面的高等于宽
     */
    private void setLayoutImage(boolean isShrink) {
        // 获取屏幕宽高
        final int width = DisplayUtils.getScreenWidth();
        // Screen size drives both the layout side and its vertical offset.
        final int height = DisplayUtils.getScreenHeight();

        final View view = mScaningLayout;
        if (isShrink) {
            //=============== 缩小  ===============
            ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0.6f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0.6f);
            ObjectAnimator sty = ObjectAnimator.ofFloat(view, "translationY",
                    view.getTranslationY(), -mTopMargin);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.setInterpolator(new LinearInterpolator());
            set.play(sx).with(sy).with(sy).with(sty);
            set.start();
        } else {
            //=============== 最原始的   ===============
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

            // Integer division runs first: width 1080 gives 1080/10*9 = 972, and 1085 also gives
            // 972. With height 1920, mTopMargin = (1920 − 972) / 3 = 316, and the layout is pushed
            // down by that amount.
            params.height = params.width = (width / 10 * 9);
            mTopMargin = (height - params.height) / 3;
            view.setTranslationY(mTopMargin);
        }
    }


    /**
     * 结果页面元素的显示和隐藏
     *
     * @param isShow 显示和隐藏
     */
    private void showResult(boolean isShow) {

    }


}
