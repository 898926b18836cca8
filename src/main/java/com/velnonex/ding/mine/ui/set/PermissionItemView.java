/*
 * A LinearLayout whose children come from its layout. setStatus only swaps the text of
 * tv_permission_status between the granted and not-granted strings.
 */
package com.velnonex.ding.mine.ui.set;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrilia.faceanalysis.R;

/**
 * One row of the privacy settings screen: the permission's name (a child TextView in the layout)
 * and its state, shown in the child tv_permission_status.
 */
public class PermissionItemView extends LinearLayout {

    public PermissionItemView(Context context) {
        super(context);
    }

    public PermissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(boolean granted) {
        // Looked up on every call, so this works only once the children exist. Without
        // tv_permission_status, findViewById returns null and setText throws.
        TextView status = findViewById(R.id.tv_permission_status);
        status.setText(granted ? R.string.str_permission_granted : R.string.str_permission_not_granted);
    }
}
