/*
 * A FrameLayout that lays a prompt panel (image, text and an optional button) over or under its
 * other children to show states such as a network error, empty content, a failed image load or
 * loading. Construction inflates the panel, applies XML attributes, and fills it with given text
 * and image or with defaults picked by the promptType attribute. Each show overload calls dismiss,
 * may refill the panel through setPromptViewData, then calls setPromptViewVisibility, which
 * positions the panel through setPromptViewTop and starts the frame animation when the type is
 * LOADING. The shared mExceptionType field picks the default content and decides whether the
 * animation runs. Button taps reach the registered OnPromptClickListener.
 */
package com.norbeno.frameworklib.widget.exception;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.utils.ViewUtils;

/**
 * The view is its own button click listener, so taps go through onClick to the registered
 * callback.
 */
public class ExceptionalSituationPromptView extends FrameLayout implements View.OnClickListener {
    /**
     * Called when the prompt button is tapped; it is registered by setOnClickRefreshListener or by
     * the four-argument show.
     */
    public interface OnPromptClickListener {

        public void promptClick();

    }

    /**
     * The inflated panel, tagged with PROMPT_VIEW_TAG so the addView override can tell when it has
     * been added as a child.
     */
    private View mPromptView;

    private ImageView mPromptImageView;
    private TextView mPromptTextView;
    private Button mPromptBtn;

    private OnPromptClickListener    mOnPromptClickListener;
    /**
     * NETWORKERROR until the promptType attribute, setExceptionType or show(ExceptionType) changes
     * it; setting an image directly turns LOADING into null.
     */
    private ExceptionType            mExceptionType        = ExceptionType.NETWORKERROR;
    private final String             PROMPT_VIEW_TAG       = "PROMPT_VIEW";
    /**
     * Whether the panel sits above the other children (last index) or below them (index 0).
     */
    private boolean                  mIsTop                = true;
    private String                   mPromptTextString;
    /**
     * Set to true the first time the panel goes through addView and never reset, even when
     * setPromptViewTop removes the panel and adds it again.
     */
    private boolean                  mIsAttached           = false;
    private int                      mPromptTextColor      = Color.parseColor("#a5a9af");
    /**
     * Pixel defaults read from dimension resources; field initializers run after super(), so
     * getResources is usable here, and initView lets XML attributes override them.
     */
    private float                    mPromptTextSize       = getResources().getDimensionPixelSize(R.dimen.px28);
    private float                    mPromptTextPadding    = getResources().getDimensionPixelSize(R.dimen.px10);
    private float                    mPromptImagePaddingTop   =  0 ;
    private float                    mPromptImagePaddingBottom   = 0 ;
    private float                    mPromptImageWidth     = getResources().getDimensionPixelSize(R.dimen.px300);
    private float                    mPromptImageHeight    = getResources().getDimensionPixelSize(R.dimen.px250);
    /**
     * Image size used in place of the prompt image size while the loading drawable is shown.
     */
    private float                    mLoadingImageWidth    = getResources().getDimensionPixelSize(R.dimen.px130);
    private float                    mLoadingImageHeight   = getResources().getDimensionPixelSize(R.dimen.px95);
    /**
     * Set only by startLoading when the image drawable is an AnimationDrawable; dismiss stops it
     * and clears it.
     */
    private AnimationDrawable        mLoadAnim;

    /**
     * Raw promptType attribute value; getType compares it with each ExceptionType value.
     */
    private int                      mPromptType           = 0;
    /**
     * Image used when the XML gives its own prompt text.
     */
    private int                      mPromptImageSrc       = R.drawable.excepion_network_error;


    private String mPromptBtnString;

    public ExceptionalSituationPromptView(Context context) {
        this(context, null);
    }

    public ExceptionalSituationPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Inflated with attachToRoot false, so the panel is not yet a child; setPromptViewTop adds it
     * the first time it is shown or a listener is registered.
     */
    private void initView(AttributeSet attrs) {
        mPromptView = LayoutInflater.from(getContext()).inflate(R.layout.exception_situation_prompt_view, this, false);
        mPromptView.setTag(PROMPT_VIEW_TAG);
        mPromptImageView = mPromptView.findViewById(R.id.prompt_image);
        mPromptTextView = mPromptView.findViewById(R.id.prompt_text);
        mPromptBtn = mPromptView.findViewById(R.id.prompt_btn);
        mPromptBtn.setOnClickListener(this);

        // For the one-argument constructor attrs is null, and each read below then falls back to
        // the field's current value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExceptionalSituationPromptView);

        mPromptTextColor = a.getColor(R.styleable.ExceptionalSituationPromptView_promptTextColor, mPromptTextColor);
        mPromptTextSize = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptTextSize, mPromptTextSize);
        mPromptTextPadding = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptTextPadding, mPromptTextPadding);
        mPromptImagePaddingTop = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptImagePaddingTop, mPromptImagePaddingTop);
        mPromptImagePaddingBottom = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptImagePaddingBottom, mPromptImagePaddingBottom);
        mPromptImageWidth = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptImageWidth, mPromptImageWidth);
        mPromptImageHeight = a.getDimension(R.styleable.ExceptionalSituationPromptView_promptImageHeight, mPromptImageHeight);
        mPromptType = a.getInt(R.styleable.ExceptionalSituationPromptView_promptType, mPromptType);
        // These two strings have no fallback and stay null when the attribute is absent.
        mPromptTextString = a.getString(R.styleable.ExceptionalSituationPromptView_promptTextString);
        mPromptBtnString = a.getString(R.styleable.ExceptionalSituationPromptView_promptBtnString);
        mPromptImageSrc = a.getResourceId(R.styleable.ExceptionalSituationPromptView_promptImageSrc, mPromptImageSrc);
        a.recycle();

        mPromptTextView.setTextColor(mPromptTextColor);
        // The size was read in pixels, so it is applied as pixels; the int cast drops any
        // fraction.
        mPromptTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) mPromptTextSize);
        mPromptTextView.setPadding((int) mPromptTextPadding, (int) mPromptTextPadding, (int) mPromptTextPadding, (int) mPromptTextPadding);
        mPromptImageView.setPadding(0, (int) mPromptImagePaddingTop, 0, (int) mPromptImagePaddingBottom);

        setExceptionViewParams();

        // Without XML text, promptType picks the default image, text and button; with XML text,
        // the XML image and text are used and the type stays NETWORKERROR.
        if (TextUtils.isEmpty(mPromptTextString)) {
            getType();
        } else {
            ViewUtils.setImageViewSrc(getContext(), mPromptImageView, mPromptImageSrc);
            mPromptTextView.setText(mPromptTextString);
        }

        // Runs after the defaults, so without a promptBtnString attribute the button is hidden
        // even though the NETWORKERROR defaults set button text.
        if(!TextUtils.isEmpty(mPromptBtnString)){
            mPromptBtn.setText(mPromptBtnString);
            mPromptBtn.setVisibility(VISIBLE);
        } else {
            mPromptBtn.setVisibility(GONE);
        }

    }

    public Button getPromptBtn(){
        return mPromptBtn;
    }

    /**
     * A promptType that matches no ExceptionType value leaves mExceptionType unchanged
     * (NETWORKERROR at construction) before the defaults are loaded.
     */
    private void getType() {
        if (ExceptionType.NETWORKERROR.getValue() == mPromptType) {
            mExceptionType = ExceptionType.NETWORKERROR;
        } else if (ExceptionType.EMPTYMESSAGE.getValue() == mPromptType) {
            mExceptionType = ExceptionType.EMPTYMESSAGE;
        } else if (ExceptionType.IMAGELOADFAIL.getValue() == mPromptType) {
            mExceptionType = ExceptionType.IMAGELOADFAIL;
        } else if (ExceptionType.LOADING.getValue() == mPromptType) {
            mExceptionType = ExceptionType.LOADING;
        }
        setDefaultData();
    }

    /**
     * Only NETWORKERROR gets button text; the other cases leave it null, so setPromptViewData
     * hides the button. Any other constant falls back to the network error image and text with no
     * button.
     */
    private PromptModel getDefaultData() {
        PromptModel promptModel = new PromptModel();
        int srcId;
        String promptString;
        String btnText;
        switch (mExceptionType) {
            case NETWORKERROR:
                promptString = getResources().getString(R.string.exception_network_error);
                srcId = R.drawable.excepion_network_error;
                btnText = getResources().getString(R.string.exception_btn_text);
                promptModel.setPromptBtnString(btnText);
                break;
            case EMPTYMESSAGE:
                promptString = getResources().getString(R.string.exception_empty_message);
                srcId = R.drawable.excepion_empty_message;
                break;
            case IMAGELOADFAIL:
                promptString = getResources().getString(R.string.exception_imageload_fail);
                srcId = R.drawable.exception_imageload_fail;
                break;
            case LOADING:
                promptString = getResources().getString(R.string.exception_loading);
                srcId = R.drawable.anim_loading;
                break;
            default:
                srcId = R.drawable.excepion_network_error;
                promptString = getResources().getString(R.string.exception_network_error);
                break;
        }

        promptModel.setImgSrcId(srcId);
        promptModel.setPromptString(promptString);

        return promptModel;
    }

    private void setDefaultData() {
        PromptModel promptModel = getDefaultData();
        setPromptViewData(promptModel);
    }

    /**
     * Restores the configured prompt image size; it is needed after a loading display has switched
     * to the smaller loading size.
     */
    private void setExceptionViewParams() {
        ViewGroup.LayoutParams lp = mPromptImageView.getLayoutParams();
        lp.height = (int) mPromptImageHeight;
        lp.width = (int) mPromptImageWidth;
        mPromptImageView.setLayoutParams(lp);
    }

    public void setExceptionType(ExceptionType exceptionType) {
        this.mExceptionType = exceptionType;
        setDefaultData();
    }

    /**
     * The loading branch needs both the loading drawable and type LOADING. For example,
     * show("Wait", R.drawable.anim_loading) while the type is NETWORKERROR takes the else branch,
     * uses the prompt image size and a transparent background, and starts no animation because the
     * type is not LOADING.
     */
    public void setPromptViewData(final PromptModel model) {
        if (model.getImgSrcId() == R.drawable.anim_loading && mExceptionType == ExceptionType.LOADING) {
            mPromptImageView.setImageResource(R.drawable.anim_loading);
            // Opaque white background for loading; the animation starts later, when
            // setPromptViewVisibility calls startLoading.
            mPromptView.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams lp = mPromptImageView.getLayoutParams();
            lp.height = (int) mLoadingImageHeight;
            lp.width = (int) mLoadingImageWidth;
            mPromptImageView.setLayoutParams(lp);
        } else {
            setExceptionViewParams();
            mLoadAnim = null;
            mPromptView.setBackgroundColor(Color.TRANSPARENT);
            ViewUtils.setImageViewSrc(getContext(), mPromptImageView, model.getImgSrcId());
        }

        // Empty text leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(model.getPromptString()) && null != mPromptTextView) {
            mPromptTextView.setText(model.getPromptString());
        }

        // A model without button text hides the button, so the show overloads that take button
        // text set it after this call.
        if (!TextUtils.isEmpty(model.getPromptBtnString())){
            mPromptBtn.setVisibility(VISIBLE);
            mPromptBtn.setText(model.getPromptBtnString());
        } else {
            mPromptBtn.setVisibility(GONE);
        }
    }

    /**
     * A null or empty string is ignored and the old text stays.
     */
    public void setPromptText(String promptString) {
        if (!TextUtils.isEmpty(promptString)) {
            if (mPromptTextView != null) {
                mPromptTextView.setText(promptString);
            }

        }
    }

    /**
     * An id of 0 clears the text.
     */
    public void setPromptText(int resId) {
        if (mPromptTextView != null) {
            if(resId != 0) {
                mPromptTextView.setText(resId);
            } else {
                mPromptTextView.setText(null);
            }
        }
    }

    public void setPromptTextColor(int color) {
        if (mPromptTextView != null) {
            mPromptTextView.setTextColor(color);
        }
    }

    /**
     * The size is in pixels, not scaled units.
     */
    public void setPromptTextSize(int size) {
        if (mPromptTextView != null) {
            mPromptTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setPromptTextPadding(int padding) {
        if (mPromptTextView != null) {
            mPromptTextView.setPadding(padding, padding, padding, padding);
        }
    }

    public void setPromptImageSize(int width, int height) {
        if (mPromptImageView != null) {
            ViewGroup.LayoutParams lp = mPromptImageView.getLayoutParams();
            lp.height = height;
            lp.width = width;
            mPromptImageView.setLayoutParams(lp);
        }
    }

    public void setPromptImagePadding(int left, int top, int right, int bottom) {
        if (mPromptImageView != null) {
            mPromptImageView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * The cast requires the image's layout params to be LinearLayout params from the inflated
     * layout.
     */
    public void setPromptImageMargin(int left, int top, int right, int bottom) {
        if (mPromptImageView != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPromptImageView.getLayoutParams();
            if (null != lp) {
                lp.setMargins(left, top, right, bottom);
            }
        }
    }

    /**
     * Clearing LOADING to null stops later show calls from trying to animate the new image; other
     * types are kept.
     */
    public void setPromptImageSource(int resId) {
        if (mPromptImageView != null) {
            ViewUtils.setImageViewSrc(getContext(),mPromptImageView,resId);
            if (mExceptionType == ExceptionType.LOADING) {
                mExceptionType = null;
            }
        }
    }

    public ImageView getPromptImageView() {
        return mPromptImageView;
    }

    /**
     * A null bitmap is ignored and the current image stays.
     */
    public void setPromptImageBitmap(Bitmap bitmap) {
        if (bitmap != null && mPromptImageView != null) {
            mPromptImageView.setImageBitmap(bitmap);
            if (mExceptionType == ExceptionType.LOADING) {
                mExceptionType = null;
            }
        }
    }

    public void setPromptImageDrawable(Drawable drawable) {
        if (drawable != null && mPromptImageView != null) {
            mPromptImageView.setImageDrawable(drawable);
            if (mExceptionType == ExceptionType.LOADING) {
                mExceptionType = null;
            }
        }
    }

    /**
     * Changes only the label; empty text is ignored and the button's visibility is left as it is.
     */
    public void setPromptBtnText(String text){
        if(!TextUtils.isEmpty(text)){
            mPromptBtn.setText(text);
        }
    }

    /**
     * Shows the current content without reloading defaults; dismiss stops a running animation
     * first, so a LOADING display starts its animation again.
     */
    public void show() {
        dismiss();
        if (mPromptView != null) {
            setPromptViewVisibility(VISIBLE);
        }
    }

    /**
     * Reloads the default content for the given type, which also sets the button text and
     * visibility.
     */
    public void show(ExceptionType exceptionalSituationType) {
        dismiss();
        if (mPromptView != null) {
            this.mExceptionType = exceptionalSituationType;
            setDefaultData();
            setPromptViewVisibility(VISIBLE);
        }
    }

    /**
     * With an empty promptString the panel is not updated, so srcId is ignored and the previous
     * content stays. Otherwise the model has no button text, so the button is hidden.
     */
    public void show(final String promptString, int srcId) {
        dismiss();
        if (mPromptView != null) {
            if (!TextUtils.isEmpty(promptString)) {
                setPromptViewData(new PromptModel(srcId,promptString));
            }
            setPromptViewVisibility(VISIBLE);
        }
    }

    /**
     * The listener is stored only when the button text is non-empty, and the panel is moved to the
     * top. The later setPromptViewTop(mIsTop) call then returns early, since the panel is attached
     * and already on top.
     */
    public void show(final String promptString, int srcId, final String promptBtnString, final OnPromptClickListener onPromptClickListener) {
        dismiss();
        if (mPromptView != null) {
            if (!TextUtils.isEmpty(promptString)) {
                setPromptViewData(new PromptModel(srcId,promptString));
            }

            if(!TextUtils.isEmpty(promptBtnString)) {
                mPromptBtn.setText(promptBtnString);
                mPromptBtn.setVisibility(VISIBLE);
                this.mOnPromptClickListener = onPromptClickListener;
                setPromptViewTop(true);
            }
            setPromptViewVisibility(VISIBLE);
        }
    }

    /**
     * Same as the four-argument show, but the button keeps whatever listener was registered
     * before.
     */
    public void show(final String promptString, int srcId, final String prompBtntString) {
        dismiss();
        if (mPromptView != null) {
            if (!TextUtils.isEmpty(promptString)) {
                setPromptViewData(new PromptModel(srcId,promptString));
            }
            if(!TextUtils.isEmpty(prompBtntString)) {
                mPromptBtn.setText(prompBtntString);
                mPromptBtn.setVisibility(VISIBLE);
                setPromptViewTop(true);
            }
            setPromptViewVisibility(VISIBLE);
        }
    }

    /**
     * The panel is hidden, not removed, so its position among the children stays.
     */
    public void dismiss() {
        if (mPromptView != null) {
            setPromptViewVisibility(GONE);
        }
        if (mLoadAnim != null && mLoadAnim.isRunning()) {
            mLoadAnim.stop();
            mLoadAnim = null;
        }
    }

    /**
     * Puts the panel back in its stored position before it becomes visible; on the first show this
     * is where the panel is added as a child.
     */
    private void setPromptViewVisibility(int visibility) {

        if (visibility == VISIBLE) {
            setPromptViewTop(mIsTop);
        }

        mPromptView.setVisibility(visibility);
        if (mExceptionType == ExceptionType.LOADING) {
            startLoading();
        }
    }

    /**
     * Only an AnimationDrawable image animates; a plain drawable starts nothing and isLoading
     * stays false.
     */
    private void startLoading() {
        Drawable d = mPromptImageView.getDrawable();
        if (d instanceof AnimationDrawable) {
            mLoadAnim = (AnimationDrawable) d;
            if (mLoadAnim != null) {
                mLoadAnim.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mPromptBtn) {
            if (mOnPromptClickListener != null) {
                mOnPromptClickListener.promptClick();
            }
        }
    }

    /**
     * Registering a listener also moves the panel to the top; while a listener is set,
     * setPromptViewTop keeps the panel on top even when asked for false.
     */
    public void setOnClickRefreshListener(OnPromptClickListener onPromptClickListener) {
        this.mOnPromptClickListener = onPromptClickListener;
        setPromptViewTop(true);
    }

    /**
     * Inner, non-static holder for the image id, text and button text passed to setPromptViewData;
     * instances need an enclosing view.
     */
    public class PromptModel {
        private int    imgSrcId;
        private String promptString;
        private String promptBtnString;

        public PromptModel() {
        }

        public PromptModel(int imgSrcId, String promptString) {
            this.imgSrcId = imgSrcId;
            this.promptString = promptString;
        }

        public PromptModel(int imgSrcId, String promptString, String promptBtnString) {
            this.imgSrcId = imgSrcId;
            this.promptString = promptString;
            this.promptBtnString = promptBtnString;
        }

        public String getPromptBtnString() {
            return promptBtnString;
        }

        public void setPromptBtnString(String promptBtnString) {
            this.promptBtnString = promptBtnString;
        }

        public int getImgSrcId() {
            return imgSrcId;
        }

        public void setImgSrcId(int imgSrcId) {
            this.imgSrcId = imgSrcId;
        }

        public String getPromptString() {
            return promptString;
        }

        public void setPromptString(String promptString) {
            this.promptString = promptString;
        }
    }

    /**
     * Returns early only when the panel is attached and the position is unchanged. If other
     * children exist, the panel is removed and added again, either last (on top) or at index 0
     * (underneath). For example, with one content child, no listener and isTop false, the panel
     * goes to index 0 and is drawn under the content. With no children, it is just added and
     * marked on top.
     */
    public void setPromptViewTop(boolean isTop) {
        if (mIsAttached && isTop == mIsTop) {
            return;
        }

        mIsTop = isTop;

        if (getChildCount() > 0 && mPromptView != null) {
            removeView(mPromptView);
            // A registered listener overrides isTop, so the tappable panel is never placed under
            // the content.
            if (isTop || mOnPromptClickListener != null) {
                if (getChildCount() > 0) {
                    addView(mPromptView, getChildCount());
                } else {
                    addView(mPromptView);
                }
                mIsTop = true;
            } else {
                mIsTop = false;
                addView(mPromptView, 0);
            }
        } else {
            addView(mPromptView);
            mIsTop = true;
        }

    }

    /**
     * Every ViewGroup.addView overload ends here, so checking the tag catches the panel however it
     * is added.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (null != child.getTag() && child.getTag().equals(PROMPT_VIEW_TAG)) {
            mIsAttached = true;
        }
    }

    /**
     * isShown is true only if the panel and every ancestor are visible, not just the panel.
     */
    public boolean isPromptViewShown() {
        if (mPromptView != null && mPromptView.isShown()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only while the panel is shown and the animation that mLoadAnim points to is running.
     */
    public boolean isLoading() {
        if (isPromptViewShown() && mLoadAnim != null && mLoadAnim.isRunning()) {
            return true;
        } else {
            return false;
        }
    }
}
