package oprog;

import android.view.View;

/**
 * Child view lookup of the view bindings.
 */
public final class qgggrgr_2 {

    /**
     * The view under root with this id, or null.
     */
    public static View qgooopo(View root, int id) {
        return root.findViewById(id);
    }
}
