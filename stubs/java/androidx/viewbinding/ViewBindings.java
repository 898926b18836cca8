// Stand-in for androidx viewbinding (androidx.viewbinding.ViewBindings), whose artifact is not
// served here: the child view lookup of the view bindings.
package androidx.viewbinding;

import android.view.View;

/**
 * Child view lookup of the view bindings.
 */
public final class ViewBindings {

    /**
     * The view under root with this id, or null.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        // Unlike androidx, which searches only the children of a ViewGroup root and gives null for
        // any other root, this calls findViewById on root itself, so root's own id can match.
        return root.findViewById(id);
    }
}
