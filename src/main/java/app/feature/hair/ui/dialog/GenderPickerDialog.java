/*
 * Shows the gender dialog and lets callers listen for the choice. show must run first, because the
 * listener is attached to the dialog that show created.
 */
package app.feature.hair.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.norbeno.ydhairpaint.ui.dialaog.GenderSelectDialog;

/**
 * Gender picker under the other version's name; this version's GenderSelectDialog (which also
 * saves the choice under "key_gender").
 */
public class GenderPickerDialog {

    private final GenderSelectDialog dialog;

    private GenderPickerDialog(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    public static GenderPickerDialog show(FragmentManager fm) {
        return new GenderPickerDialog(GenderSelectDialog.shows(fm));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        // The method reference adapts this interface to the dialog's own listener type, so callers
        // never touch GenderSelectDialog.
        dialog.setGenderSelectListener(listener::onSelect);
    }

    public interface OnSelectListener {
        void onSelect(boolean female);
    }
}
