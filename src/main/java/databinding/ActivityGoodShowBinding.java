/*
 * Wraps the inflated activity_good_show tree, whose root must be a LinearLayout, and exposes its
 * eight child views as final fields. inflate creates the tree without a parent and delegates to
 * bind. bind looks all the ids up at once through RequiredViews and casts each result to its
 * field's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilia.faceanalysis.R;

/**
 * View binding of layout activity_good_show: the two steps of the review-for-cash screen and the
 * sent screenshot.
 */
public final class ActivityGoodShowBinding {
    private final LinearLayout rootView;

    public final TextView tvTip;
    public final LinearLayout layGotoEvaluate;
    public final TextView tvGoToEvaluate;
    public final TextView tvUpImage;
    public final TextView tvConcatService;
    public final LinearLayout layCompleteEvaluate;
    public final TextView tvWait;
    public final ImageView ivScreenshot;

    private ActivityGoodShowBinding(LinearLayout rootView, TextView tvTip, LinearLayout layGotoEvaluate,
                                    TextView tvGoToEvaluate, TextView tvUpImage, TextView tvConcatService,
                                    LinearLayout layCompleteEvaluate, TextView tvWait, ImageView ivScreenshot) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.layGotoEvaluate = layGotoEvaluate;
        this.tvGoToEvaluate = tvGoToEvaluate;
        this.tvUpImage = tvUpImage;
        this.tvConcatService = tvConcatService;
        this.layCompleteEvaluate = layCompleteEvaluate;
        this.tvWait = tvWait;
        this.ivScreenshot = ivScreenshot;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGoodShowBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and never attached, so the caller receives a detached tree
        // and must add getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_good_show, null, false));
    }

    public static ActivityGoodShowBinding bind(View rootView) {
        // The order of ids must match the constructor's parameter order: views[0] is tv_tip and
        // views[7] is iv_screenshot. A new view must be added at the same index in both places.
        int[] ids = {R.id.tv_tip, R.id.lay_goto_evaluate, R.id.tv_go_to_evaluate, R.id.tv_up_image,
                R.id.tv_concat_service, R.id.lay_complete_evaluate, R.id.tv_wait, R.id.iv_screenshot};
        View[] views = RequiredViews.find(rootView, ids);
        return new ActivityGoodShowBinding((LinearLayout) rootView, (TextView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (TextView) views[6], (ImageView) views[7]);
    }
}
