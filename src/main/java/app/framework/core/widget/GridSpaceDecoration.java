/*
 * Grid item spacing: size, right, vertical, top and bottom go unchanged to
 * GridSpaceItemDecoration, which does all the layout.
 */
package app.framework.core.widget;

import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;

/**
 * Grid spacing under the other version's name; this version's GridSpaceItemDecoration.
 */
public class GridSpaceDecoration extends GridSpaceItemDecoration {

    public GridSpaceDecoration(int size, int right, int vertical, int top, int bottom) {
        super(size, right, vertical, top, bottom);
    }
}
