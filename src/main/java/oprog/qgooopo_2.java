package oprog;

import android.view.View;

/**
 * What a view binding holds: its root view.
 */
public interface qgooopo_2 {
    View qgggrgr();
}
