/*
 * Binds the loading_dialog layout's root LinearLayout and its LoadingMessageView, checking the one
 * required child by hand.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torrilia.faceanalysis.R;

import dalravio.LoadingMessageView;

/**
 * View binding of layout loading_dialog: a spinner and its message.
 */
public final class LoadingDialogBinding {
    private final LinearLayout rootView;

    public final LoadingMessageView messageView;

    private LoadingDialogBinding(LinearLayout rootView, LoadingMessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.loading_dialog, null, false);
        LoadingMessageView messageView = root.findViewById(R.id.message_view);
        // A missing message_view fails at binding time with its resource name in the message,
        // rather than later as a bare null field.
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.message_view)));
        }
        // The cast fails if the layout's root is not a LinearLayout.
        return new LoadingDialogBinding((LinearLayout) root, messageView);
    }
}
