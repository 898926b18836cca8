/*
 * Holds a process-wide lifetime membership flag, false until set; the shared instance's accessors
 * read and write the static field.
 */
package app.vip;

/**
 * 终身会员
 */
public final class LifetimeVip {
    public static final LifetimeVip shared = new LifetimeVip();
    public static boolean lifetimeVip;

    public void setLifetimeVip(boolean lifetimeVip) {
        LifetimeVip.lifetimeVip = lifetimeVip;
    }

    public boolean isLifetimeVip() {
        return LifetimeVip.lifetimeVip;
    }
}
