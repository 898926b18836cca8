/*
 * Builds and shows modal permission prompts and turns their button presses into calls on the
 * caller's DialogCallback. Each show method picks a dialog class and attaches an anonymous
 * DialogListener. Its OK handler either opens a system settings screen, when dialogBean.isSetting
 * is set, or starts a runtime permission request through requestPermissions. It then forwards the
 * click to the caller and dismisses the dialog. showPermissionDialog and showAdaptiveDialog can
 * skip the dialog entirely and report onPermissionSuccess when the permissions are already held.
 * Request outcomes arrive through a PermissionListener and are mapped to success, denial or
 * never-ask-again callbacks.
 */
package permissiondialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.comm.regular.BaseDialog;
import com.comm.regular.bean.DialogBean;
import com.comm.regular.listener.DialogCallback;
import com.comm.regular.listener.DialogListener;
import com.comm.regular.utils.NavUtils;

import dialogevents.DialogEvents;

import dialogres.DialogIds;

import dialogs.NormalDialog;
import dialogs.OptionDialog;
import dialogs.PermissionDialog;
import dialogs.SettingDialog;

import java.util.List;

import permission.PermissionChecker;
import permission.PermissionUtils;

import permissionrequest.PermissionListener;
import permissionrequest.PermissionRequester;

/**
 * description:
 * 目前 针对 权限 提示框 进行 弹出
 */
public class DialogHelper {

    /**
     * 权限弹框
     */
    @Nullable
    public static BaseDialog showPermissionDialog(FragmentActivity activity,
                      DialogBean dialogBean, boolean isNeedPermission, DialogCallback dialogCallback) {
        // A null bean yields null with no callback at all, so a null result can mean either
        // "nothing to show" or "already granted".
        if (dialogBean == null) return null;
        // 判断权限
        if (isNeedPermission && PermissionChecker.hasPermissions(activity, dialogBean.permissions)) {
            // With checking on and every listed permission already held, as judged by
            // PermissionChecker, the caller gets onPermissionSuccess and no dialog is created.
            if (null != dialogCallback) dialogCallback.onPermissionSuccess(); // 权限允许
            return null;
        }

        BaseDialog dialog;
        // Here the dialog class follows isNeedPermission, not dialogBean.isSetting: true gives
        // SettingDialog and false gives PermissionDialog, while the OK handler below still
        // branches on isSetting.
        if (isNeedPermission) {
            dialog = new SettingDialog(activity, dialogBean);
        } else {
            dialog = new PermissionDialog(activity, dialogBean);
        }
        // An effectively final copy, so the anonymous listener can dismiss the same dialog it is
        // attached to.
        final BaseDialog dialogRef = dialog;
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onPermissionStatus(List lstPermission) {
                // Status events go to DialogEvents together with the listener itself rather than
                // to dialogCallback.
                DialogEvents.onPermissionStatus(this, lstPermission);
            }

            @Override
            public void onSuspendWindowStatus(boolean isAllow) {
                DialogEvents.onSuspendWindowStatus(this, isAllow);
            }

            @Override
            public void onOkClick(View view) {
                // With isSetting, OK opens the overlay-permission screen when isOpenSuspend is set
                // and otherwise the app settings screen; without it, OK starts a runtime request
                // for the bean's permissions.
                if (dialogBean.isSetting) {
                    // 权限弹框
                    // 跳转去开启权限
                    if (dialogBean.isOpenSuspend) {
                        // 浮窗权限
                        NavUtils.startSuspendedWindowActivity(activity);
                    } else {
                        NavUtils.startSettingActivity(activity);
                    }
                } else {
                    // 询问类型权限框
                    if (dialogBean != null) {
                        // No dialog is handed to the request, because this handler dismisses its
                        // own dialog right after starting it; the result reaches the caller later
                        // through dialogCallback.
                        requestPermissionsArray(activity, dialogCallback, null, dialogBean.permissions);
                    }
                }

                // The caller's onOkClick runs after navigation or the request has been started and
                // before the dialog is dismissed.
                if (null != dialogCallback) {
                    dialogCallback.onOkClick(view);
                }

                // 拉起权限后，关闭选择框
                if (dialogRef != null) {
                    dialogRef.dismiss();
                }
            }

            @Override
            public void onProtocalClick() {
                DialogEvents.onProtocalClick(this);
            }

            @Override
            public void onPolicyClick() {
                DialogEvents.onPolicyClick(this);
            }

            @Override
            public void onCancelClick(View view) {
                // Cancel closes the dialog first and then reports onNeverClick to the caller.
                if (dialogRef != null) {
                    dialogRef.dismiss();
                }

                if (null != dialogCallback) {
                    dialogCallback.onNeverClick(view);
                }
            }
        };
        // The listener is attached before show(), so button handling is in place as soon as the
        // dialog is visible.
        dialog.setDialogListener(dialogListener);
        dialog.setCancel(false);
        dialog.setTouchOutside(false);
        dialog.show(); // 弹出弹框
        return dialog;
    }

    /**
     * 询问弹框
     */
    public static BaseDialog showOptionDialog(FragmentActivity activity,
                      DialogBean dialogBean, boolean isNeedPermission,
                      DialogCallback dialogCallback) {
        // Unlike the other show methods, there is no null guard and no early permission check
        // here: isNeedPermission is passed to OptionDialog through setCheckPermissions, and a
        // dialog is always constructed and shown.
        OptionDialog dialog = new OptionDialog(activity, dialogBean);
        dialog.setCheckPermissions(isNeedPermission);
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onPermissionStatus(List lstPermission) {
                DialogEvents.onPermissionStatus(this, lstPermission);
            }

            @Override
            public void onSuspendWindowStatus(boolean isAllow) {
                DialogEvents.onSuspendWindowStatus(this, isAllow);
            }

            @Override
            public void onOkClick(View view) {
                if (dialogBean.isSetting) {
                    // 权限弹框
                    // 跳转去开启权限
                    if (dialogBean.isOpenSuspend) {
                        // 浮窗权限
                        NavUtils.startSuspendedWindowActivity(activity);
                    } else {
                        NavUtils.startSettingActivity(activity);
                    }
                } else {
                    // 询问类型权限框
                    if (dialogBean != null) {
                        requestPermissionsArray(activity, dialogCallback, null, dialogBean.permissions);
                    }
                }

                if (null != dialogCallback) {
                    dialogCallback.onOkClick(view);
                }

                // 拉起权限后，关闭选择框
                if (dialog != null) {
                    // The local OptionDialog is captured directly because it is effectively final,
                    // so no separate reference copy is needed.
                    dialog.dismiss();
                }
            }

            @Override
            public void onProtocalClick() {
                // Protocol and policy taps go straight to the caller's callback here, whereas the
                // other show methods pass them to DialogEvents.
                if (dialogCallback != null) dialogCallback.onProtocalClick();
            }

            @Override
            public void onPolicyClick() {
                if (dialogCallback != null) dialogCallback.onPolicyClick();
            }

            @Override
            public void onCancelClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (null != dialogCallback) {
                    dialogCallback.onNeverClick(view);
                }
            }
        };

        dialog.setDialogListener(dialogListener);
        dialog.setCancel(false);
        dialog.setTouchOutside(false);
        dialog.show(); // 弹出弹框
        return dialog;
    }

    /**
     * 解析 弹窗之前，先进行权限判断
     */
    public static BaseDialog showAdaptiveDialog(FragmentActivity activity,
                                 DialogBean dialogBean, boolean isCheckPermission,
                                 final DialogCallback dialogCallback) {
        // Same null-bean rule as showPermissionDialog: null is returned and nothing is reported.
        if (dialogBean == null) return null;
        // 校验下权限，校验成功就回调并返回
        if (isCheckPermission) {
            // 如果请求权限，先校验权限
            // 判断权限
            if (PermissionChecker.hasPermissions(activity, dialogBean.permissions)) {
                if (null != dialogCallback) {
                    // The early success path only runs when isCheckPermission is true; with it
                    // false, a dialog is shown even if every permission is already held.
                    dialogCallback.onPermissionSuccess(); // 权限允许
                }

                return null;
            }
        }

        BaseDialog dialog;
        boolean isAutoOk = false;
        // The dialog class follows dialogBean.isSetting: SettingDialog for settings prompts, and
        // NormalDialog for request prompts, which also switches on automatic OK.
        if (dialogBean.isSetting) {
            dialog = new SettingDialog(activity, dialogBean);
        } else {
            dialog = new NormalDialog(activity, dialogBean);
            isAutoOk = true; // 适用于请求类型弹框
        }

        // Final copies, so the anonymous listener can read the auto-OK flag and the dialog.
        final boolean isAutoClick = isAutoOk;
        final BaseDialog dialogRef = dialog; // 引用做处理

        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onPermissionStatus(List lstPermission) {
                DialogEvents.onPermissionStatus(this, lstPermission);
            }

            @Override
            public void onSuspendWindowStatus(boolean isAllow) {
                DialogEvents.onSuspendWindowStatus(this, isAllow);
            }

            @Override
            public void onOkClick(View view) {
                if (dialogBean.isSetting) {
                    if (dialogBean.isOpenSuspend) {
                        // 浮窗权限
                        NavUtils.startSuspendedWindowActivity(activity);
                    } else {
                        NavUtils.startSettingActivity(activity);
                    }
                } else {
                    // 询问类型权限框
                    if (dialogBean != null) {
                        // Passing dialogRef lets the request callbacks dismiss the NormalDialog
                        // once the user has answered the system prompt.
                        requestPermissionsArray(activity, dialogCallback, dialogRef, dialogBean.permissions);
                    }
                }

                if (null != dialogCallback) {
                    dialogCallback.onOkClick(view);
                }

                // 拉起权限后，关闭选择框
                if (dialogRef != null && !isAutoClick) {
                    dialogRef.dismiss();
                }
            }

            @Override
            public void onProtocalClick() {
                DialogEvents.onProtocalClick(this);
            }

            @Override
            public void onPolicyClick() {
                DialogEvents.onPolicyClick(this);
            }

            @Override
            public void onCancelClick(View view) {
                if (dialogRef != null) {
                    dialogRef.dismiss();
                }

                if (null != dialogCallback) {
                    dialogCallback.onNeverClick(view);
                }
            }
        };

        dialog.setDialogListener(dialogListener);
        dialog.setCancel(false);
        dialog.setTouchOutside(false);
        dialog.show(); // 弹出弹框

        // 自动触发确认按钮
        if (isAutoOk) {
            // For a request prompt, the OK button is found by DialogIds.okButton after show() and
            // clicked in code, so the request starts without a user tap. For example, with
            // isSetting false: NormalDialog, then performClick, then onOkClick, then a request
            // with dialogRef, and later a result that dismisses it. If the view is not found, the
            // dialog waits for a manual tap.
            View okBtn = dialog.findViewById(DialogIds.okButton);
            if (okBtn != null) {
                okBtn.performClick();
            }
        }

        return dialog;
    }

    /**
     * 统一入口，适用于对话框类型的权限和普通对话框提示
     */
    public static BaseDialog showDialog(FragmentActivity activity,
                                        DialogBean dialogBean,
                                        DialogCallback callback) {
        // 根据需要配置自定义参数，如使用showPermissionDialog展示权限弹框。
        return showPermissionDialog(activity, dialogBean, true, callback);
    }

    /**
     * A thin wrapper that passes an explicit String[] on to the varargs requestPermissions.
     */
    public static void requestPermissionsArray(FragmentActivity activity, final DialogCallback dialogCallback,
                                               final Dialog dialogToDismiss, String[] permissions) {
        requestPermissions(activity, dialogCallback, dialogToDismiss, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, final DialogCallback dialogCallback,
                                          final Dialog dialogToDismiss, final String... permissions) {
        // A null or empty array returns silently: no request is made, no callback fires, and
        // dialogToDismiss stays open.
        if (permissions == null || permissions.length == 0) return;
        // 询问类型权限框
        Log.w("devuser", "onOkClick");
        // Each of the three outcomes first notifies dialogCallback, with the failures carrying the
        // requested permissions converted by PermissionUtils.toList, and then dismisses
        // dialogToDismiss when one was given.
        PermissionRequester.request(activity, null, new PermissionListener() {

            @Override
            public void onGranted() {
                if (null != dialogCallback) {
                    dialogCallback.onPermissionSuccess();
                }

                if (dialogToDismiss != null) {
                    dialogToDismiss.dismiss();
                }
            }

            @Override
            public void onNeverAskAgain() {
                if (null != dialogCallback) {
                    // Permanent refusal is reported through its own callback, separate from
                    // onDenied's onPermissionFailure, so the caller can tell the two cases apart.
                    dialogCallback.onPermissionFailureWithAskNeverAgain(PermissionUtils.toList(permissions));
                }

                if (dialogToDismiss != null) {
                    dialogToDismiss.dismiss();
                }
            }

            @Override
            public void onDenied() {
                if (null != dialogCallback) {
                    dialogCallback.onPermissionFailure(PermissionUtils.toList(permissions));
                }

                if (dialogToDismiss != null) {
                    dialogToDismiss.dismiss();
                }

            }
        }, permissions);
    }
}
