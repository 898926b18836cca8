/*
 * Base dialog fragment whose subclasses supply the content view and override hooks for style,
 * size, cancelability, dimming and gravity. onCreate maps getStyle to a theme, onCreateView
 * returns createContentView, and onViewCreated calls onDialogCreated. onStart then applies the
 * window layout and attributes. show sets DialogFragment's internal shown state by reflection
 * before adding the fragment through a transaction. notifyShow and notifyDismiss read the shared
 * listener field; subclasses call them themselves.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set through setListener and may stay null, in which case both notify methods do nothing.
     */
    public DialogListener listener;

    /**
     * The hooks below are read in onCreate and onStart. Subclasses override them to change the
     * defaults: bottom style, full width with content height, no dim change, cancelable, and
     * gravity left alone.
     */
    public Style getStyle() {
        return Style.STYLE_BOTTOM;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isDimBehind() {
        return false;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    public boolean isBottomGravity() {
        return false;
    }

    public void onDialogCreated() {
    }

    public abstract View createContentView();

    public final void setListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    public final void notifyShow() {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onShow();
        }
    }

    public final void notifyDismiss() {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int theme;
        super.onCreate(savedInstanceState);
        // A null style matches no branch and returns before setStyle, which leaves
        // DialogFragment's default style and theme in place.
        Style style = getStyle();
        if (style == Style.STYLE_NORMAL) {
            theme = dialogstyle.DialogStyles.normal;
        } else if (style == Style.STYLE_BOTTOM) {
            theme = dialogstyle.DialogStyles.bottom;
        } else if (style == Style.STYLE_LEFT_TOP) {
            theme = dialogstyle.DialogStyles.leftTop;
        } else {
            return;
        }
        // STYLE_NORMAL keeps the normal DialogFragment frame; only the theme changes.
        setStyle(DialogFragment.STYLE_NORMAL, theme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return createContentView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onDialogCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each step below is skipped when getDialog or its window is null, so a fragment without a
        // dialog only runs super.onStart.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        // Full screen fills both axes, otherwise full width with content height.
        if (isFullScreen()) {
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // One hook controls both back-press and outside-touch dismissal, so these hooks cannot set
        // the two independently.
        if (isDialogCancelable()) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCancelable(true);
            }
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                dialog3.setCanceledOnTouchOutside(true);
            }
        } else {
            Dialog dialog4 = getDialog();
            if (dialog4 != null) {
                dialog4.setCancelable(false);
            }
            Dialog dialog5 = getDialog();
            if (dialog5 != null) {
                dialog5.setCanceledOnTouchOutside(false);
            }
        }
        // The attributes are changed on the returned object and then written back with
        // setAttributes, which applies them to the window.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // FLAG_DIM_BEHIND combined with a dim amount of 0: the window behind is not darkened.
            if (isDimBehind()) {
                attributes.dimAmount = 0.0f;
                attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            // Gravity is replaced only when requested; otherwise the theme's gravity stays.
            if (isBottomGravity()) {
                attributes.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(attributes);
        }
    }

    public enum Style {
        STYLE_NORMAL,
        STYLE_BOTTOM,
        STYLE_LEFT_TOP
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Reflection failures are printed and ignored, so the fragment is still added; any
        // throwable from the transaction is rethrown as it is.
        try {
            // Mark the fragment as shown through DialogFragment's private fields before adding it.
            try {
                // These field names must match the fields declared in the fragment library's
                // DialogFragment; if they differ, NoSuchFieldException is logged and the shown
                // flags stay unset.
                Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                mDismissedField.setAccessible(true);
                mDismissedField.set(this, Boolean.FALSE);
                Field mShownBy = DialogFragment.class.getDeclaredField("mShownByMe");
                mShownBy.setAccessible(true);
                mShownBy.set(this, Boolean.TRUE);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(this, tag);
            beginTransaction.gprrr();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked exception escape without being declared; the
        // return type exists only so callers can write throw rethrow(...).
        throw (T) throwable;
    }
}
