/*
 * Android view for a face-scan screen that, once an analysis result arrives, switches to a result
 * panel with scores, attribute progress bars and highlighted text. initViews binds the children
 * and sizes and offsets the scan area, setImageUrl loads the photo, and showResult stops the scan
 * animations and passes the result to showFaceInfo. showFaceInfo caches the score and summary so
 * refreshSummary can later redraw them with the score hidden behind a " ? " placeholder or shown.
 * showSummary rebuilds the ranking sentence through showPercentage. resetScan returns to the
 * scanning state, and a photo tap opens the picker only after a failed analysis and only once
 * setActivity has supplied an Activity.
 */
package com.torrilia.facelib.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import lib.common.base.utils.ToastUtils;
import lib.common.base.utils.NumberUtils;
import lib.common.base.utils.DoubleClickUtils;
import lib.common.base.view.BaseView;
import lib.face.core.common.utils.TimeUtils;
import lib.face.res.R;

import com.norbeno.frameworklib.utils.glide.GlideUtils;
import com.norbeno.frameworklib.widget.progress.FaceProgressView;
import com.norbeno.frameworklib.widget.scrollview.MNestedScrollVIew;
import com.norbeno.frameworklib.widget.text.display.utils.ScreenUtils;
import com.luck.picture.lib.sample.NicePictureUtils;
import com.torrilia.commonlib.ui.widget.scan.CameraLensView;
import com.torrilia.commonlib.ui.widget.scan.CameraScannerMaskView;
import com.torrilia.facelib.baidu.BaiduFaceHelper;
import com.torrilia.facelib.ui.bean.BaiduInfo;

public class ScaningFaceView extends BaseView implements View.OnClickListener {

    /**
     * 相机图片
     */
    private ImageView photoImage;
    /**
     * 扫描
     */
    private CameraScannerMaskView scanMask;
    private CameraLensView cameraLens;

    /**
     * Shown while scanning and hidden by showFaceInfo on success; resetScan swaps the two layouts
     * back.
     */
    private View scanLayout;
    private View resultLayout;
    /**
     * 顶部扫描图片
     */
    private ImageView resultPhoto;
    /**
     * 顶部扫描详情
     */
    private TextView summaryText;
    /**
     * 百分比
     */
    private TextView percentText;
    /**
     * 详情
     */
    private TextView detailTitle;
    private TextView detailValue;

    private FaceProgressView emotionProgress;
    private FaceProgressView expressionProgress;
    private FaceProgressView leftEyeProgress;
    private FaceProgressView rightEyeProgress;
    private FaceProgressView glassesProgress;
    private FaceProgressView raceProgress;

    /**
     * 脸型特征
     */
    private TextView featuresTitle;
    private TextView featuresValue;


    /**
     * Its intercept flag is toggled by showSummary, so scrolling behaviour follows whether real
     * data is shown.
     */
    private MNestedScrollVIew scrollView;

    /**
     * Kept so showFaceInfo can load the same image into the result header.
     */
    private String imageUrl;
    /**
     * Needed by onClick; it stays null until setActivity is called.
     */
    private Activity activity;
    /**
     * 扫描区域的纵向偏移
     */
    private int translationOffset = 0;

    /**
     * 分析失败开关
     */
    private boolean analysisFailed = false;

    /**
     * Both hold the last successful result; refreshSummary does nothing while resultText is still
     * empty.
     */
    private String score = "";
    private String resultText = "";

    /**
     * 累计调用次数，叠加到用户总数上
     */
    private static int sessionCounter = 0;

    public ScaningFaceView(Context context) {
        super(context);
    }

    public ScaningFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 关键字高亮
     *
     * @param text         文本
     * @param percentStart 起始位置
     * @param percentEnd   结束位置
     * @param isDouble     是否放大
     */
    private void keyHighLight(SpannableString text, int percentStart, int percentEnd, boolean isDouble) {
        // Enlarging is optional, but red and bold are always applied to the same range.
        if (isDouble) {
            text.setSpan(new RelativeSizeSpan(1.4f), percentStart, percentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(new ForegroundColorSpan(Color.RED), percentStart, percentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), percentStart, percentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 计算排名及超过的用户百分比
     *
     * @param score 分数
     * @param isDifferent 是否显示真实数据
     */
    private void showPercentage(String score,boolean isDifferent) {
        // 以当前分钟数推算用户总数，基数为100,000
        long population = TimeUtils.getCurrentTime() / 60000L % 100000L + 100000L;
        if (population < 100000) {
            population = 175506;
        }
        // Minutes since the epoch modulo 100000, plus 100000, give a count from 100000 to 199999,
        // and the post-increment adds the shared counter before bumping it.
        population += (ScaningFaceView.sessionCounter++);
        double personalScore = NumberUtils.parseDouble(score);
        // Lifts the score 30% of the way toward 100, e.g. score 80 gives (80 + 20 * 0.3) / 100 =
        // 0.86, then the result is clamped to the range 0 to 0.99.
        double percent = (personalScore + (100 - personalScore) * 0.3) / 100;
        if (percent >= 1) {
            percent = 0.99;
        } else if (percent < 0) {
            percent = 0.00;
        }
        // The rank is the share not beaten times the population, e.g. 0.14 * 150000 gives about
        // 21000 after truncation to long.
        long personalCount = (long) ((1 - percent) * population);
        String percentText = NumberUtils.formatPercent(percent);
        String desc = "截止当前一共有"+population+"位用户使用了测脸型功能，您的颜值分数在所有用户中排名第"
                +(isDifferent ? personalCount : "?")+"名，超过了"+(isDifferent ? percentText : "?")+"%的用户 ";

        SpannableString tmpText = new SpannableString(desc);
        try {
            int index = 0;
            if (isDifferent) {
                // The sentence ends with the percent followed by "%的用户 ", so the last match is the
                // percent; in the hidden case the last "?" is the second placeholder.
                index = desc.lastIndexOf(percentText); // the percent is the last number
            } else {
                index = desc.lastIndexOf("?");
            }
            // Starting three characters back covers "超过了", and the extra character covers the "%"
            // sign after the value.
            keyHighLight(tmpText, index - 3, index + (isDifferent ? percentText : "?").length() + 1, false);
        } catch (IndexOutOfBoundsException e) {
            // setSpan throws on a bad range; the text is then shown without highlighting.
            e.printStackTrace();
        }
        this.percentText.setText(tmpText);
    }

    /**
     * 展示详细的面部信息
     */
    private void showFaceInfo(BaiduInfo info) {
        // A null result, a null list or an empty list all fall into the catch and leave faceInfo
        // null.
        BaiduInfo.ResultBean.FaceListBean faceInfo = null;
        try {
            faceInfo = info.getResult().getFace_list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (faceInfo == null) {
            analysisFailed = true;
            ToastUtils.show("分析失败");
            // Layouts are left untouched, so the scan view stays visible and a photo tap can start
            // a new pick.
            return;
        } else {
            analysisFailed = false;
        }

        scanLayout.setVisibility(INVISIBLE);
        resultLayout.setVisibility(VISIBLE);


        // 设置图片
        GlideUtils.loadImage(getContext(), resultPhoto, imageUrl);

        // Attribute values are derived from the whole result object, not from faceInfo.
        int age = BaiduFaceHelper.getAge(info);
        String score = BaiduFaceHelper.getBeauty(info);
        String faceType = BaiduFaceHelper.getFaceShape(info);
        String gender = BaiduFaceHelper.getGender(info);

        String scoreStr = "颜值：" + score + " 分";
        String ageStr = "年龄：" + age;
        String genderStr = "性别：" + gender;
        String faceTypeStr = "脸型：" + faceType;

        String result = scoreStr + "\n" + ageStr + "\n" + genderStr + "\n" + faceTypeStr;

        // Must be cached before showSummary, which reads this.score to find and swap the score
        // text.
        this.score = score;
        this.resultText = result;
        this.showSummary(result, true);

        // 详情
        StringBuilder faceInfoStr = new StringBuilder("根据分析结果，您为" + gender + "，" + age + "岁，" + faceType + "脸。");
        this.detailTitle.setText("您的详细信息");

        faceInfoStr.append("\n面部详细信息为：");

        // Each helper returns a pair with the name at index 0 and the probability at index 1; the
        // cast unboxes, so index 1 must hold a Double.
        Object[] glasses = BaiduFaceHelper.getGlasses(info);
        String glassesName = glasses[0].toString();
        double glassesProb = (double) glasses[1];
        glassesProgress.setProgress(glassesName + "眼镜", glassesProb);
        boolean glassesIf = BaiduFaceHelper.hasGlasses(glassesName);
        faceInfoStr.append("您" + (glassesIf ? "带有眼镜" : "未带眼镜") + "，可能性为" + NumberUtils.formatPercent(glassesProb) + "% ；");

        Object[] leftEyeInfo = BaiduFaceHelper.getLeftEyeStatus(info);
        String leftEyeName = leftEyeInfo[0].toString();
        double leftEyeProb = (double) leftEyeInfo[1];
        leftEyeProgress.setProgress("左眼" + leftEyeName, leftEyeProb);
        faceInfoStr.append("左眼呈" + leftEyeName + "状态，可能性为" + NumberUtils.formatPercent(leftEyeProb) + "% ；");

        Object[] rightEyeInfo = BaiduFaceHelper.getRightEyeStatus(info);
        String rightEyeName = rightEyeInfo[0].toString();
        double rightEyeProb = (double) rightEyeInfo[1];
        rightEyeProgress.setProgress("右眼" + rightEyeName, rightEyeProb);
        faceInfoStr.append("右眼呈" + rightEyeName + "状态，可能性为" + NumberUtils.formatPercent(rightEyeProb) + "% ；");

        Object[] emotionInfo = BaiduFaceHelper.getEmotion(info);
        String emotionName = emotionInfo[0].toString();
        double emotionProb = (double) emotionInfo[1];
        emotionProgress.setProgress("情绪" + emotionName, emotionProb);

        Object[] expressionInfo = BaiduFaceHelper.getExpression(info);
        String expressionName = expressionInfo[0].toString();
        double expressionProb = (double) expressionInfo[1];
        expressionProgress.setProgress("表情" + expressionName, expressionProb);

        // A neutral emotion is replaced by the expression in the sentence only; both progress bars
        // already show their own values.
        if (TextUtils.equals(emotionName, "正常")) {
            emotionName = expressionName;
            emotionProb = expressionProb;
        }
        faceInfoStr.append("您当前有点" + emotionName + "情绪，可能性为" + NumberUtils.formatPercent(emotionProb) + "% ；");

        Object[] race = BaiduFaceHelper.getRace(info);
        String raceName = race[0].toString();
        double raceProb = (double) race[1];
        raceProgress.setProgress("人种" + raceName, raceProb);
        faceInfoStr.append(raceName + "人，可能性为" + NumberUtils.formatPercent(raceProb) + "% 。");

        faceInfoStr.append("您的颜值评分为，" + score + "分。");

        detailValue.setText(faceInfoStr.toString());

        // 更新脸型特征
        this.featuresTitle.setText("您的脸型特征");
        Object[] feature = BaiduFaceHelper.getFaceFeature(info);
        String featureName = feature[0].toString();
        double rate = (double) feature[1];
        this.featuresValue.setText(featureName);
    }

    /**
     * 计算结果摘要
     *
     * @param text        摘要文本
     * @param isDifferent 是否显示真实分数
     */
    private void showSummary(String text, boolean isDifferent) {
        // Interception is enabled only while the score is hidden.
        scrollView.setIntercept(!isDifferent);
        // 重要数据高亮
        String mark = " ? ";
        // 对是否占位的进行处理
        if (isDifferent) {
            // Swaps the placeholder and the real score in either direction, e.g. "颜值：85 分" becomes
            // "颜值： ?  分" when hidden.
            if (!TextUtils.isEmpty(text) && text.contains(" ? ")) {
                text = text.replaceFirst(Pattern.quote(" ? "), this.score);
            }
        } else {
            if (!TextUtils.isEmpty(text) && text.contains(this.score)) {
                text = text.replaceFirst(Pattern.quote(this.score), " ? ");
            }
        }
        // 获取 或者 给出高亮提示
        if (text != null && text.contains(" ? ")) {
            mark = " ? ";
        } else if (text != null && text.contains(this.score)) {
            mark = this.score;
        } else {
            mark = null;
        }

        if (TextUtils.isEmpty(mark)) {
            summaryText.setText(text);
            return;
        }

        SpannableString tmpText = new SpannableString(text);
        try {
            // The first line, up to "年龄", is enlarged; this relies on the summary layout built in
            // showFaceInfo.
            int age = text.indexOf("年龄");
            tmpText.setSpan(new RelativeSizeSpan(1.4f), 0, age, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int currentIndex = text.indexOf(mark);
            int endIndex = currentIndex + mark.length();
            tmpText.setSpan(new ForegroundColorSpan(Color.RED), currentIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(new StyleSpan(Typeface.BOLD), currentIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        summaryText.setText(tmpText);
        // The ranking sentence follows the same hidden or shown mode as the summary.
        showPercentage(this.score, isDifferent);
    }

    private void onResultToggled(boolean isTrans) {
    }

    /**
     * 设置扫描区域大小，或播放缩小上移动画
     * @param isTrans 是否播放动画
     */
    private void setLayoutImage(boolean isTrans){
        // Both dimensions are read only by the branch that sizes the area; the animation branch
        // uses the stored offset instead.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        final View target = scanLayout;
        if (isTrans) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", target.getScaleX(), 0.6f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", target.getScaleY(), 0.6f);
            // Animates from the current state to 60% size and up by translationOffset over one
            // second, so it assumes the sizing branch ran first.
            ObjectAnimator transY = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), -translationOffset);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(1000);
            animSet.setInterpolator(new LinearInterpolator());
            animSet.play(scaleX).with(scaleY).with(scaleY).with(transY);
            animSet.start();
        } else {
            // The cast requires the scan layout's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
            // Integer division gives a square of nine tenths of the width, e.g. 1080 gives 108 * 9
            // = 972; with height 2340 the offset is (2340 - 972) / 3 = 456.
            lp.width = lp.height = screenWidth / 10 * 9;
            translationOffset = (screenHeight - lp.height) / 3;
            target.setTranslationY(translationOffset);
        }
    }

    @Override
    protected void initViews() {
        scanLayout = findViewById(R.id.face_scan_layout);
        resultLayout = findViewById(R.id.layout_result_view);
        photoImage = findViewById(R.id.face_iv_photo);
        photoImage.setOnClickListener(this);

        // Runs right after scanLayout is bound, so the offset is ready before any later animation.
        setLayoutImage(false);
        onResultToggled(false);

        scanMask = findViewById(R.id.face_iv_photo_scan);
        cameraLens = findViewById(R.id.face_iv_photo_scan_circle);
        cameraLens.setCameraLensBitmap(null);
        cameraLens.setCameraLensShape(1);

        resultPhoto = findViewById(R.id.iv_result_top_photo);
        summaryText = findViewById(R.id.tv_result_top_summary);
        percentText = findViewById(R.id.tv_result_bottom_detail_percent);
        detailTitle = findViewById(R.id.tv_result_bottom_detail_title);
        detailValue = findViewById(R.id.tv_result_bottom_detail_value);
        emotionProgress = findViewById(R.id.progress_result_detail_qx);
        expressionProgress = findViewById(R.id.progress_result_detail_bq);
        leftEyeProgress = findViewById(R.id.progress_result_detail_eyes_left);
        rightEyeProgress = findViewById(R.id.progress_result_detail_eyes_right);
        glassesProgress = findViewById(R.id.progress_result_detail_yj);
        raceProgress = findViewById(R.id.progress_result_detail_people);
        featuresTitle = findViewById(R.id.tv_result_bottom_features_title);
        featuresValue = findViewById(R.id.tv_result_bottom_features_value);
        scrollView = findViewById(R.id.scroll_view_scanning);
    }

    public void showResult(BaiduInfo retInfo) {
        // Animations stop even when the analysis later fails, and resetScan is the call that
        // restarts them.
        scanMask.stop();
        cameraLens.stop();

        this.showFaceInfo(retInfo);
    }

    /**
     * 设置图片
     *
     * @param imageUrl 图片地址
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        GlideUtils.loadImage(getContext(), photoImage, imageUrl);
    }

    public void refreshSummary(boolean isDifferent) {
        // Only redraws after a successful result has been cached.
        if (!TextUtils.isEmpty(resultText)) {
            this.showSummary(resultText, isDifferent);
        }
    }

    /**
     * 重置扫描
     */
    public void resetScan() {
        // Reverses showFaceInfo's layout swap and restarts both animations.
        scanLayout.setVisibility(VISIBLE);
        resultLayout.setVisibility(INVISIBLE);
        scanMask.start();
        cameraLens.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_view_scaning;
    }

    public View getScanResultContent() {
        return findViewById(R.id.lay_scan_content);
    }

    @Override
    public void onClick(View v) {
        // 分析失败后点击照片
        if (analysisFailed && !DoubleClickUtils.isFastClick()) {
            // Only the photo view has this listener, but the id check keeps other views from
            // triggering the picker.
            int id = v.getId();
            if (id == R.id.face_iv_photo) {
                NicePictureUtils.launchCartoon(activity);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
