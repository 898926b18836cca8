/*
 * Inflates the feedback layout and wires its send button to FeedbackViewModel.submitFeedback,
 * passing the two field texts and null for the picture. The dialog observes the view model's
 * report result: true shows the thanks toast and dismisses, false leaves the dialog open for
 * another try.
 */
package feedback;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.norbeno.frameworklib.utils.ToastUtils;
import com.torrilia.faceanalysis.R;

import app.feedback.FeedbackViewModel;

import base.BaseDialogFragment;

/**
 * Feedback from the mine page: the text and a contact go through FeedbackViewModel, with no
 * picture. Once the report is saved the user is thanked and the dialog closes; else it stays open.
 */
public final class FeedbackDialog extends BaseDialogFragment {

    @Override
    public View onCreateView() {
        return getLayoutInflater().inflate(R.layout.dialog_feedback, null, false);
    }

    @Override
    public void initView() {
        // The view model is tied to this dialog, and the report result is observed before the
        // button can send anything.
        FeedbackViewModel viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        viewModel.getReportResult().observe(this, sent -> {
            if (sent) {
                ToastUtils.show(getString(R.string.feedback_thanks));
                dismiss();
            }
        });
        // Both fields are read when send is pressed, not now. Empty fields are sent as empty
        // strings.
        EditText input = requireView().findViewById(R.id.feedback_input);
        EditText contact = requireView().findViewById(R.id.feedback_contact);
        requireView().findViewById(R.id.feedback_send).setOnClickListener(v ->
                viewModel.submitFeedback(input.getText().toString(), contact.getText().toString(), null));
    }
}
