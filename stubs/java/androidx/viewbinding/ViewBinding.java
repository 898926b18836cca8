// Stand-in for androidx viewbinding (androidx.viewbinding.ViewBinding), whose artifact is not
// served here: what a view binding holds, its root view.
package androidx.viewbinding;

import android.view.View;

/**
 * What a view binding holds: its root view.
 */
public interface ViewBinding {
    View getRoot();
}
