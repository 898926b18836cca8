/*
 * Exposes one integer id, resId, fixed at compile time.
 */
package app.resources4;

public final class ValueRes {
    public static final int resId = 2130903390;
}
