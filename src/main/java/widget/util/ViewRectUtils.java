package widget.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/*
 * Util class for view and rect access.
 */
public class ViewRectUtils {

    /**
     * Per-thread reusable objects, so transformRect allocates nothing after the first call on a
     * thread.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();

    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    /**
     * This is a port of the common
     * {@link ViewGroup#offsetDescendantRectToMyCoords(View, Rect)} from the framework, but adapted
     * to take transformations into account.
     */
    public static void transformRect(ViewGroup parent, View view, Rect rect) {
        // First, let's get the view matrix which holds transformations (including scrolling).
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // Clear any existing transformations
            matrix.reset();
        }

        // Walk up the tree composing transforms (including parent scroll) onto the given matrix.
        getTransformationMatrix(parent, view, matrix);
        // Make a copy of the input Rect and convert it to a RectF
        RectF boundsRectF = rectCache.get();
        // The input Rect is copied into floats so mapRect can transform it without changing the
        // caller's rect until the end.
        if (boundsRectF == null) {
            boundsRectF = new RectF();
            rectCache.set(boundsRectF);
        }
        boundsRectF.set(rect);

        // Now transform it using the matrix
        matrix.mapRect(boundsRectF);

        // Finally, apply the bounds (rounding as necessary)
        rect.set((int) (boundsRectF.left + 0.5f), (int) (boundsRectF.top + 0.5f),
                (int) (boundsRectF.right + 0.5f), (int) (boundsRectF.bottom + 0.5f));
    }

    /**
     * Composes the offsets, parent scrolls and matrices from {@code parent} down to
     * {@code view} onto the given matrix.
     */
    public static void getTransformationMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        // Recursion stops at the given parent or at a non-View parent; the parent's own offset and
        // scroll are never applied.
        if (viewParent instanceof View && viewParent != parent) {
            View parentView = (View) viewParent;
            //递归调用
            getTransformationMatrix(parent, parentView, matrix);
            // 减去父控件滚动偏移量
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        //加上view自己偏移量
        matrix.preTranslate(view.getLeft(), view.getTop());
        // 加上自己的矩阵变换信息
        if (!view.getMatrix().isIdentity()) {
            // Because of pre-multiplication, ancestors' transforms end up applied after the
            // child's own matrix, offset and scroll.
            matrix.preConcat(view.getMatrix());
        }
    }

    // 把 对应的 view 与 parent 之间的 滚动位移信息加上了
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        // The rect starts as the descendant's local bounds, then is mapped into parent
        // coordinates.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        transformRect(parent, descendant, out);
    }
}
