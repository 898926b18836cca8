/*
 * isEnabled is hard-wired to false, so anything checking it through instance never publishes.
 */
package moment;

/**
 * Whether shared face results may be published to the moment list: this version has no upload
 * service for them, so it is off.
 */
public final class MomentListConfig {
    public static final MomentListConfig instance = new MomentListConfig();

    public boolean isEnabled() {
        return false;
    }
}
