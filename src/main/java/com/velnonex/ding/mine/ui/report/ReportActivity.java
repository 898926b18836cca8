/*
 * Runs a two-step report screen: a list of reason views, then a form whose content field is
 * prefilled with the tapped reason's text. Each of the nine reason listeners goes through
 * onReasonSelected to open the form, the back button returns to the list through showReasonList,
 * and submit goes through submitReport. The only state is viewBinding, which initView sets and
 * every other method reads. The visibility of contentInput acts as the mode flag: it is visible
 * only in form mode, and submitReport checks it before sending anything.
 */
package com.velnonex.ding.mine.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import isay.bmoblib.appmm.report.ReportBmobHelper;

import base.BaseActivity;
import goqpoqgo.AppConfig;
import databinding.ReportBinding;
import app.resources3.DrawableIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import log.NetworkUtils;
import log.ReportFeedbackHelper;
import log.ToastUtils;
import strings.StringRes;
import user.UserManager;

/**
 * 举报页面
 */
public final class ReportActivity extends BaseActivity {
    /**
     * Shared holder for the start helper; the marker-taking constructor only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in initView and read by every other method, so initView must run before
     * initListeners or any click handler.
     */
    public ReportBinding viewBinding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context launches nothing and raises no error; no extras are put on the intent,
         * which matches initData reading nothing.
         */
        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, ReportActivity.class));
            }
        }
    }

    @Override
    public void initView() {
        ReportBinding binding = ReportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.viewBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }
        // The binding's views are attached only from here on, so listeners and visibility changes
        // depend on this call having run.
        setContentView(binding.getRoot());
    }

    @Override
    public void initListeners() {
        // Every read of viewBinding in this class uses this guard: a null field throws an
        // UninitializedPropertyAccessException naming the property, so the null assignment after
        // it never takes effect.
        ReportBinding reportBinding = this.viewBinding;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding = null;
        }
        // All nine reason views pass the clicked view itself to onReasonSelected, so whatever text
        // a reason view shows becomes the prefilled report content.
        reportBinding.reason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason1Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason9.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason9Click(ReportActivity.this, view);
            }
        });
        reportBinding.tvReason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason2Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason8.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason8Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason7.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason7Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason5Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason4Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason3Click(ReportActivity.this, view);
            }
        });
        reportBinding.reason6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onReason6Click(ReportActivity.this, view);
            }
        });
        // Back only switches views; text typed into the content, contact and phone fields is kept.
        reportBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onBackClick(ReportActivity.this, view);
            }
        });
        reportBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReportActivity.onSubmitClick(ReportActivity.this, view);
            }
        });
        // With skins enabled, the tvReason2 option is removed from the list (View.GONE) and
        // the submit button takes the skin background. The reason's click listener stays set but
        // cannot be reached while the view is gone.
        if (AppConfig.instance.isSkinEnabled()) {
            View tvReason2 = reportBinding.tvReason2;
            Intrinsics.checkNotNullExpressionValue(tvReason2, "tvReason2");
            tvReason2.setVisibility(View.GONE);
            reportBinding.submitButton.setBackgroundResource(DrawableIds.skinButtonBackground);
        }
    }

    /**
     * Every static handler here throws through checkNotNullParameter if the activity is null; the
     * reason handlers also check the clicked view before forwarding it.
     */
    public static final void onReason1Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason9Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason2Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason8Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason7Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason5Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason4Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason3Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    public static final void onReason6Click(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        reportActivity.onReasonSelected(view);
    }

    /**
     * The view argument is not used or checked here, and the same holds in onSubmitClick.
     */
    public static final void onBackClick(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        reportActivity.showReasonList();
    }

    public static final void onSubmitClick(ReportActivity reportActivity, View view) {
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        reportActivity.submitReport();
    }

    /**
     * Nothing to load: the screen takes no intent extras and starts in whatever state the layout
     * defines.
     */
    @Override
    public void initData(Bundle bundle) {
    }

    /**
     * The report is sent only when the content field is visible and non-empty.
     * Only onReasonSelected makes it visible, so a submit from the list view always ends in the
     * reportInputRequired toast. Null and "" both count as empty here.
     */
    public final void submitReport() {
        ReportBinding reportBinding = this.viewBinding;
        // Stays null unless phoneInput returns a non-null text, and is passed on to the report as
        // is.
        String phone = null;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding = null;
        }
        // A null Editable gives a null content, which TextUtils.isEmpty treats the same as "".
        String content = reportBinding.contentInput.getText() == null ? null : reportBinding.contentInput.getText().toString();
        ReportBinding reportBinding2 = this.viewBinding;
        if (reportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding2 = null;
        }
        // Example: after picking a reason the field holds that reason's text, so it passes; if the
        // user clears it to "" the toast below is shown instead.
        if (reportBinding2.contentInput.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(content)) {
            ReportBinding reportBinding3 = this.viewBinding;
            if (reportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding3 = null;
            }
            // Contact is optional: a null or empty value does not block sending and is passed on
            // unchanged.
            String contact = reportBinding3.contactInput.getText() == null ? null : reportBinding3.contactInput.getText().toString();
            ReportBinding reportBinding4 = this.viewBinding;
            if (reportBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding4 = null;
            }
            if (reportBinding4.phoneInput.getText() != null) {
                phone = reportBinding4.phoneInput.getText().toString();
            }
            // When offline, the network toast is shown and the form stays visible with its text,
            // so the user can submit again.
            if (NetworkUtils.isNetworkAvailable()) {
                ReportBinding reportBinding5 = this.viewBinding;
                if (reportBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    reportBinding5 = null;
                }
                // The loading view replaces both the form and the list; this class never hides
                // loadingView again or shows the form again.
                reportBinding5.loadingView.setVisibility(View.VISIBLE);
                ReportBinding reportBinding6 = this.viewBinding;
                if (reportBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    reportBinding6 = null;
                }
                reportBinding6.reportForm.setVisibility(View.GONE);
                ReportBinding reportBinding7 = this.viewBinding;
                if (reportBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    reportBinding7 = null;
                }
                reportBinding7.reasonList.setVisibility(View.GONE);
                // The feedback helper receives this activity before the report call is made.
                ReportFeedbackHelper.onSubmit(this);
                // Argument order is user id, contact, content, phone, then null for the last
                // parameter.
                ReportBmobHelper.report(UserManager.INSTANCE.getUserId(), contact, content, phone, null);
                return;
            }
            ToastUtils.show("请检查网络连接~");
            return;
        }
        // Also reached when contentInput is hidden, that is, whenever submit is pressed from the
        // list view.
        ToastUtils.show(getString(StringRes.reportInputRequired));
    }

    /**
     * Reverses onReasonSelected: the list comes back, and the form, back button and content field
     * are hidden, which makes submitReport refuse to send until a reason is picked again.
     */
    public final void showReasonList() {
        ReportBinding reportBinding = this.viewBinding;
        ReportBinding reportBinding2 = null;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding = null;
        }
        reportBinding.reasonList.setVisibility(View.VISIBLE);
        ReportBinding reportBinding3 = this.viewBinding;
        if (reportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding3 = null;
        }
        reportBinding3.reportForm.setVisibility(View.GONE);
        ReportBinding reportBinding4 = this.viewBinding;
        if (reportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding4 = null;
        }
        reportBinding4.backButton.setVisibility(View.GONE);
        ReportBinding reportBinding5 = this.viewBinding;
        if (reportBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            reportBinding5 = null;
        }
        reportBinding5.contentInput.setVisibility(View.GONE);
        ReportBinding reportBinding6 = this.viewBinding;
        if (reportBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            reportBinding2 = reportBinding6;
        }
        // reportBinding2 is assigned only in the else branch, because the null branch has already
        // thrown.
        reportBinding2.reasonLabel.setText(getString(StringRes.selectReasonPrompt));
    }

    // Switches from the reason list to the report form, prefilled with the chosen reason's text.
    public final void onReasonSelected(View view) {
        // A click on a view that is not a TextView changes nothing on screen.
        if (view instanceof TextView) {
            String reason = ((TextView) view).getText().toString();
            ReportBinding reportBinding = this.viewBinding;
            ReportBinding reportBinding2 = null;
            if (reportBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding = null;
            }
            reportBinding.reasonList.setVisibility(View.GONE);
            ReportBinding reportBinding3 = this.viewBinding;
            if (reportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding3 = null;
            }
            reportBinding3.reportForm.setVisibility(View.VISIBLE);
            ReportBinding reportBinding4 = this.viewBinding;
            if (reportBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding4 = null;
            }
            reportBinding4.backButton.setVisibility(View.VISIBLE);
            ReportBinding reportBinding5 = this.viewBinding;
            if (reportBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding5 = null;
            }
            // Making contentInput visible is what lets submitReport pass its first check.
            reportBinding5.contentInput.setVisibility(View.VISIBLE);
            ReportBinding reportBinding6 = this.viewBinding;
            if (reportBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                reportBinding6 = null;
            }
            reportBinding6.reasonLabel.setText(getString(StringRes.reasonSelected));
            ReportBinding reportBinding7 = this.viewBinding;
            if (reportBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                reportBinding2 = reportBinding7;
            }
            // Overwrites any earlier content, so going back and choosing another reason replaces
            // the text the user typed.
            reportBinding2.contentInput.setText(reason);
        }
    }
}
