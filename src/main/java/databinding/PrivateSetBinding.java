/*
 * Binds private_set's root LinearLayout to its location, camera and microphone PermissionItemView
 * rows. If a row is absent, it throws a NullPointerException that names the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrilia.faceanalysis.R;
import com.velnonex.ding.mine.ui.set.PermissionItemView;

/**
 * View binding of layout private_set: the three permission rows of the privacy settings screen.
 */
public final class PrivateSetBinding {
    private final LinearLayout rootView;

    public final PermissionItemView locationItem;

    public final PermissionItemView cameraItem;

    public final PermissionItemView microphoneItem;

    private PrivateSetBinding(LinearLayout rootView, PermissionItemView locationItem,
                              PermissionItemView cameraItem, PermissionItemView microphoneItem) {
        this.rootView = rootView;
        this.locationItem = locationItem;
        this.cameraItem = cameraItem;
        this.microphoneItem = microphoneItem;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivateSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivateSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new tree rather than the parent, so bind
        // gets the layout's own root. The manual addView then attaches it when asked. Passing
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.private_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivateSetBinding bind(View rootView) {
        // id always holds the id last looked up, so a failed lookup's error names that row. For
        // example, if camera_item is absent, id stays camera_item and microphone_item is never
        // tried.
        int id = R.id.location_item;
        PermissionItemView locationItem = rootView.findViewById(id);
        if (locationItem != null) {
            id = R.id.camera_item;
            PermissionItemView cameraItem = rootView.findViewById(id);
            if (cameraItem != null) {
                id = R.id.microphone_item;
                PermissionItemView microphoneItem = rootView.findViewById(id);
                if (microphoneItem != null) {
                    return new PrivateSetBinding((LinearLayout) rootView, locationItem, cameraItem, microphoneItem);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
