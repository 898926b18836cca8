/*
 * Binds the report layout's root LinearLayout to eighteen child views: nine reason labels, the
 * back and submit controls, three inputs, a loading text, the form and reason containers, and the
 * reason label. bind looks each id up in field order and stops at the first absent one. The
 * private constructor only stores what bind found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilia.faceanalysis.R;

/**
 * View binding of layout report: the nine reasons, the form for the chosen one and the sending
 * state.
 */
public final class ReportBinding {
    private final LinearLayout rootView;

    public final TextView reason1;
    public final TextView tvReason2;
    public final TextView reason3;
    public final TextView reason4;
    public final TextView reason5;
    public final TextView reason6;
    public final TextView reason7;
    public final TextView reason8;
    public final TextView reason9;
    public final ImageView backButton;
    public final TextView submitButton;
    public final EditText contentInput;
    public final EditText contactInput;
    public final EditText phoneInput;
    public final TextView loadingView;
    public final LinearLayout reportForm;
    public final LinearLayout reasonList;
    public final TextView reasonLabel;

    /**
     * Parameters follow field order, so a call that swaps two views of the same type still
     * compiles and binds the wrong one.
     */
    private ReportBinding(LinearLayout rootView, TextView reason1, TextView tvReason2, TextView reason3, TextView reason4, TextView reason5, TextView reason6, TextView reason7, TextView reason8, TextView reason9, ImageView backButton, TextView submitButton, EditText contentInput, EditText contactInput, EditText phoneInput, TextView loadingView, LinearLayout reportForm, LinearLayout reasonList, TextView reasonLabel) {
        this.rootView = rootView;
        this.reason1 = reason1;
        this.tvReason2 = tvReason2;
        this.reason3 = reason3;
        this.reason4 = reason4;
        this.reason5 = reason5;
        this.reason6 = reason6;
        this.reason7 = reason7;
        this.reason8 = reason8;
        this.reason9 = reason9;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.phoneInput = phoneInput;
        this.loadingView = loadingView;
        this.reportForm = reportForm;
        this.reasonList = reasonList;
        this.reasonLabel = reasonLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.report, null, false));
    }

    /**
     * Lookups run one by one in a fixed order, and the first absent view throws through missing.
     * Later ids are never tried, so the message names exactly one id. For example, with reason4
     * and phone_input both absent, only reason4 is reported.
     */
    public static ReportBinding bind(View rootView) {
        // id is reassigned before each lookup, so the throw always reports the id just searched.
        int id;
        id = R.id.reason1;
        TextView reason1 = rootView.findViewById(id);
        if (reason1 == null) {
            throw missing(rootView, id);
        }
        // The second reason uses the id tv_reason2, unlike its neighbours, and the field name
        // follows it.
        id = R.id.tv_reason2;
        TextView tvReason2 = rootView.findViewById(id);
        if (tvReason2 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason3;
        TextView reason3 = rootView.findViewById(id);
        if (reason3 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason4;
        TextView reason4 = rootView.findViewById(id);
        if (reason4 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason5;
        TextView reason5 = rootView.findViewById(id);
        if (reason5 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason6;
        TextView reason6 = rootView.findViewById(id);
        if (reason6 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason7;
        TextView reason7 = rootView.findViewById(id);
        if (reason7 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason8;
        TextView reason8 = rootView.findViewById(id);
        if (reason8 == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason9;
        TextView reason9 = rootView.findViewById(id);
        if (reason9 == null) {
            throw missing(rootView, id);
        }
        // From here on the views have mixed types. findViewById's generic result is cast to the
        // declared local type, so a view of another class under this id fails right here with a
        // ClassCastException.
        id = R.id.back_button;
        ImageView backButton = rootView.findViewById(id);
        if (backButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.submit_button;
        TextView submitButton = rootView.findViewById(id);
        if (submitButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.content_input;
        EditText contentInput = rootView.findViewById(id);
        if (contentInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.contact_input;
        EditText contactInput = rootView.findViewById(id);
        if (contactInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.phone_input;
        EditText phoneInput = rootView.findViewById(id);
        if (phoneInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.loading_view;
        TextView loadingView = rootView.findViewById(id);
        if (loadingView == null) {
            throw missing(rootView, id);
        }
        id = R.id.report_form;
        LinearLayout reportForm = rootView.findViewById(id);
        if (reportForm == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason_list;
        LinearLayout reasonList = rootView.findViewById(id);
        if (reasonList == null) {
            throw missing(rootView, id);
        }
        id = R.id.reason_label;
        TextView reasonLabel = rootView.findViewById(id);
        if (reasonLabel == null) {
            throw missing(rootView, id);
        }
        // The root is cast last, so a layout whose root is not a LinearLayout passes every lookup
        // and fails only here.
        return new ReportBinding((LinearLayout) rootView, reason1, tvReason2, reason3, reason4, reason5, reason6, reason7, reason8, reason9, backButton, submitButton, contentInput, contactInput, phoneInput, loadingView, reportForm, reasonList, reasonLabel);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that the branch ends. getResourceName turns the numeric id into its
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
