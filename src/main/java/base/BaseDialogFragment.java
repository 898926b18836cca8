/*
 * A DialogFragment base: subclasses supply their own content view through the no-argument
 * onCreateView() and fill it in initView(), which runs from onViewCreated once that view exists.
 * onCreateDialog builds the window, removes its title and applies the style and the three cancel
 * hooks. The master switch isDialogCancelable gates both back-press and outside-touch cancelling,
 * so subclasses override the hooks rather than calling setCancelable themselves.
 */
package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the ViewBinding dialogs: the content comes from onCreateView(), initView() fills it;
 * the style and the three cancel switches shape the window.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public enum Style {
        STYLE_NORMAL, STYLE_BOTTOM
    }

    public abstract View onCreateView();

    public abstract void initView();

    public Style getStyle() {
        return Style.STYLE_NORMAL;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public boolean isCancelableOnBack() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater, container and saved state are ignored, so the subclass builds its view
        // entirely by itself.
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view returned by onCreateView is already the fragment's view
        // when initView fills it.
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both switches must be true. Example: isDialogCancelable true and isCancelableOnBack
        // false gives setCancelable(false), so back does nothing.
        setCancelable(isDialogCancelable() && isCancelableOnBack());
        // If isDialogCancelable is false, neither the back key nor an outside touch cancels,
        // whatever the other two hooks return.
        dialog.setCanceledOnTouchOutside(isDialogCancelable() && isCancelableOnTouchOutside());
        // Only the bottom style changes gravity, and the window can be null, so it is checked
        // first.
        if (getStyle() == Style.STYLE_BOTTOM && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
