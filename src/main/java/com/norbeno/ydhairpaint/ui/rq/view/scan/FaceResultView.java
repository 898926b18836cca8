/*
 * Draws a grey disc that holds a title and/or a score. An arc sweeps around the disc and a
 * horizontal line grows out to one side, both driven by a value that runs from 0 to 360. Calling
 * start animates that value over two seconds and then fades the whole view out. Nothing is drawn
 * until start has run once. The revert flag moves the disc to the right edge, and the line then
 * grows to the left.
 */
package com.norbeno.ydhairpaint.ui.rq.view.scan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norbeno.frameworklib.utils.ScreenUtils;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

public class FaceResultView extends View {

    private int mViewWidth;
    private int mViewHeight;

    private Paint paint = new Paint();
    /**
     * Placeholder until initView replaces it with 40dp in pixels; this is the disc's diameter.
     */
    private int mCircleSize = 10;
    /**
     * Current sweep in degrees, 0 to 360. The animator listener writes it and drawView reads it.
     */
    private int value = 0;
    private int dp4 = 4;

    /**
     * When true, the disc sits at the right end and the line extends leftward.
     */
    private boolean mExtraRotation = false;
    private String mExtraTitle = null;
    private String mExtraScore = null;


    /**
     * Gates all drawing in onDraw. It is set by start and never cleared, so the last frame stays
     * drawn under the fade.
     */
    private boolean hasStart = false;

    public FaceResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FaceResultView(Context context) {
        this(context, null);
    }

    public FaceResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DisplayUtils.dp2px(11));
        dp4 = ScreenUtils.dp2px(context, 4);
        mCircleSize = ScreenUtils.dp2px(context, 40);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasStart) {
            drawView(canvas, mExtraTitle, mExtraScore, value);
        }

    }

    private void drawView(Canvas canvas, String title, String score, int arc) {

        // Worked example: if 4dp is 12px, then radius 60, dpH4 6, raX 66. For a 1080px width,
        // lineWidth is 948, the disc centre y is 78, and x is 66 (or 1014 when reversed).
        int dp4 = this.dp4;
        int dpH4 = dp4 / 2;

        int radius = mCircleSize / 2;
        int raX = radius + dpH4;
        int lineWidth = mViewWidth - raX * 2;
        // Fraction of the sweep done. At arc 180 the line is 0.5 × 948 = 474px long.
        float per = (float) (arc) / 360f;

        int y = radius + dpH4 + dp4;
        int x = mExtraRotation ? radius + dpH4 + lineWidth : radius + dpH4;//revert = true 右边开始
        paint.setColor(0xffcccccc);
        canvas.drawCircle(x, y, radius, paint);


        // The drawArc overload that takes float bounds needs API 21, so older devices get no ring.
        // The shared paint is switched back to FILL for the disc and text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            int startAngel = 0;
            canvas.drawArc(x - raX, y - raX, x + raX, y + raX, startAngel, arc, false, paint);
            paint.setStyle(Paint.Style.FILL);

        }
        paint.setColor(Color.LTGRAY);

        // The line starts at the ring's outer edge (x ± raX), so it touches the arc rather than
        // the disc.
        if (mExtraRotation) {
            canvas.drawLine(x - raX, y, x - raX - lineWidth * per, y, paint);
        } else {
            canvas.drawLine(x + raX, y, x + raX + lineWidth * per, y, paint);
        }


        paint.setColor(0xff777777);
        // Text fades in with the sweep: alpha = arc × 255 / 360, so arc 180 gives 127.
        paint.setAlpha(arc * 255 / 360);
        // The width of one CJK glyph stands in for the text height when centring vertically.
        float textHeight = paint.measureText("占");
        if (title != null) {
            float tx = paint.measureText(title);
            // A title on its own is centred on y. With a score present, the title's baseline sits
            // at y and the score goes one text height below it.
            if (score == null) {
                canvas.drawText(title, x - tx / 2, y + textHeight / 2, paint);
            } else {
                canvas.drawText(title, x - tx / 2, y, paint);
            }

        }
        if (score != null) {

            float scoreW = paint.measureText(score);
            if (title == null) {
                canvas.drawText(score, x - scoreW / 2, y + textHeight / 2, paint);
            } else {
                canvas.drawText(score, x - scoreW / 2, y + textHeight, paint);
            }

        }
        paint.setAlpha(255);
    }

    /**
     * Passing null for either text makes the other one draw centred in the disc.
     */
    public void start(boolean revert, String defaultTitle, String defaultScore){
        this.mExtraRotation = revert;
        this.mExtraTitle = defaultTitle;
        this.mExtraScore = defaultScore;
        start();
    }

    /**
     * 开始动画
     */
    public void start() {
        // Restores opacity, because a previous run ends with the view faded to 0.
        this.setAlpha(1);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        alphaAnim.setStartDelay(2500);
        alphaAnim.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();

        // The sweep runs for 2000ms. The fade's 2500ms delay counts from the end of the sweep, so
        // fading begins at 4.5s and the view is transparent at 5s.
        animatorSet.play(valueAnimator).before(alphaAnim);
        animatorSet.start();
        hasStart = true;
    }


}
