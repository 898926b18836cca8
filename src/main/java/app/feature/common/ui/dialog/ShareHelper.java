/*
 * One-call share: the activity, the view to share and the fragment manager pass unchanged to
 * InviteDialog, which shows the share dialog.
 */
package app.feature.common.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torrilia.faceanalysis.wxapi.share.InviteDialog;

/**
 * Share of a view's picture under the other version's name; this version's InviteDialog.
 */
public class ShareHelper {

    public static void share(Activity activity, View view, FragmentManager fm) {
        InviteDialog.showDialog(activity, view, fm);
    }
}
