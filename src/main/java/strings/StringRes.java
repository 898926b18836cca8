/*
 * Gives the report screen's three prompt strings constant names that equal their R.string ids.
 */
package strings;

import com.torrilia.faceanalysis.R;

/**
 * String ids of the report screen.
 */
public final class StringRes {
    public static final int reportInputRequired = R.string.report_input_required;
    public static final int selectReasonPrompt = R.string.report_select_reason;
    public static final int reasonSelected = R.string.report_reason_selected;
}
