/*
 * Shows a loading dialog that displays a message and starts a loading animation. Callers create it
 * through the Companion helpers. Those helpers set message before calling show, so initView can
 * read the message once the binding exists. Back presses and touches outside the dialog do not
 * dismiss it.
 */
package dalravio;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

import databinding.LoadingDialogBinding;

/**
 * 一个通用的加载Dialog
 *
 */
public final class LoadingDialog extends BaseDialogFragment {
    public String message = null;
    public LoadingDialogBinding viewBing;

    @Override
    public View onCreateView() {
        viewBing = LoadingDialogBinding.inflate(getLayoutInflater());
        return viewBing.getRoot();
    }

    @Override
    public void initView() {
        // A null message keeps the layout's default text, and the animation starts in either case.
        if (this.message != null) {
            viewBing.messageView.setText(this.message);
        }
        viewBing.messageView.startLoading();
    }

     @Override
     public Style getStyle() {
         return Style.STYLE_NORMAL;
     }

     @Override
     public boolean isDialogCancelable() {
         return true;
     }

     @Override
     public boolean isCancelableOnTouchOutside() {
         return false;
     }

     /**
      * Back presses are refused even though isDialogCancelable returns true.
      */
     @Override
     public boolean isCancelableOnBack() {
         return false;
     }

    public static final Companion companion = new Companion();
    public static final class Companion {
        public Companion() {
        }

        public final LoadingDialog show(FragmentManager fm, String message) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.message = message;
            // The fixed tag lets FragmentManager look up this dialog by name later.
            dialog.show(fm, "PLoadingDialog");
            return dialog;
        }

        public final LoadingDialog showWithTextRes(FragmentManager fm, int textRes) {
            String text = null;
            // Only codes 0, 1 and 3 map to texts. Any other code, including 2, passes null, so the
            // layout keeps its default text.
            switch (textRes) {
                case 0:
                    text = "提交中，请稍等...";
                    break;
                case 1: text = "加载中...";
                    break;
                case 3: text = "发布中，完成后您可以在颜值圈/我的tab查看...";
                    break;
            }
            return this.show(fm, text);
        }
    }

}
