/*
 * Shows whether the app holds location, camera and microphone permissions, as one status item
 * each. The statuses are read again in every onResume rather than once at creation, so a change
 * made elsewhere, such as in the system settings, shows up when the user comes back. viewBiding is
 * set in initView, and onResume reads it.
 */
package com.velnonex.ding.mine.ui.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;
import databinding.PrivateSetBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionChecker;

public final class PrivateSetActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in initView; onResume throws if it runs before that.
     */
    public PrivateSetBinding viewBiding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            if (context != null) {
                context.startActivity(new Intent(context, PrivateSetActivity.class));
            }
        }
    }

    @Override
    public void initView() {
        PrivateSetBinding binding = PrivateSetBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.viewBiding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBiding");
            binding = null;
        }
        setContentView(binding.getRoot());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        PrivateSetBinding privateSetBinding = this.viewBiding;
        if (privateSetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBiding");
            privateSetBinding = null;
        }
        // Each item's status takes the boolean from the matching PermissionChecker query for this
        // activity.
        privateSetBinding.locationItem.setStatus(PermissionChecker.isLocationGranted(this));
        privateSetBinding.cameraItem.setStatus(PermissionChecker.isCameraGranted(this));
        privateSetBinding.microphoneItem.setStatus(PermissionChecker.isMicrophoneGranted(this));
    }
}
