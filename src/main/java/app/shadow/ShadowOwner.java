/*
 * Lets a host receive a shadow drawable and padding and report shadow visibility.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface ShadowOwner {
    void setShadowDrawable(Drawable shadow);

    void setShadowPadding(int left, int top, int right, int bottom);

    boolean isShadowVisible();
}
