/*
 * Places a badge drawable over a target view. layoutBadge sizes the badge to the target's drawing
 * rectangle and binds it. addBadge then sets it as the foreground of the badge's custom parent, or
 * adds it to the view's overlay when there is none. removeBadge clears whichever placement
 * applies.
 */
package app.badge;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class BadgeOverlay {

    public static final boolean DEBUG = false;

    public static void layoutBadge(Badge badge,View target,FrameLayout parent) {

        Rect rect = new Rect();
        // The drawing rect is in the target's own coordinates and includes its scroll offset.
        target.getDrawingRect(rect);

        badge.setBounds(rect);
        badge.bindTo(target,parent);
    }

    public static void addBadge(Badge badge, View view, FrameLayout parentHost){

        layoutBadge(badge,view,parentHost);

        if(badge.getCustomBadgeParent() != null){
            badge.getCustomBadgeParent().setForeground(badge);
        }
        else if(DEBUG) {
            throw new IllegalArgumentException("Trying to reference null customBadgeParent");
        }
        else view.getOverlay().add(badge);

    }

    public static void removeBadge(Badge badge, View view) {

        if(badge == null) return;

        if(DEBUG || badge.getCustomBadgeParent() != null) {
            badge.getCustomBadgeParent().setForeground(null);
        }
        else view.getOverlay().remove(badge);

    }

    public static void setRectAround(Rect rect, float cx, float cy, float halfWidth, float halfHeight) {
        // The int casts truncate toward zero. For example, cx 10.7 with halfWidth 2 gives left 8
        // and right 12.
        rect.set(
                (int)(cx - halfWidth),
                (int)(cy - halfHeight),
                (int)(cx + halfWidth),
                (int)(cy + halfHeight)
        );
    }
}
