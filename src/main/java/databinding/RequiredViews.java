/*
 * Looks up a binding's views by id under one root and stops at the first id with no view. The
 * returned array is indexed by the position of each id in the arguments.
 */
package databinding;

import android.view.View;

/**
 * The views that a hand-written binding requires, looked up by id under its root.
 */
final class RequiredViews {

    private RequiredViews() {
    }

    /** The views in the order of ids; throws as a generated binding does when one is missing. */
    static View[] find(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The message names the missing id by its resource name. The loop ends here, so no
                // later id is looked up.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return views;
    }
}
