/*
 * Exposes a static Companion whose show method only passes the fragment manager to
 * ContactServiceDialog.getInstance; nothing is kept or returned.
 */
package dialog;

import androidx.fragment.app.FragmentManager;

import com.norbeno.ydhairpaint.ui.dialaog.ContactServiceDialog;

/**
 * The dialog that sends the review screenshot to customer service: this version's
 * ContactServiceDialog.
 */
public final class EvaluateDialogs {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void show(FragmentManager fm) {
            ContactServiceDialog.getInstance(fm);
        }
    }
}
