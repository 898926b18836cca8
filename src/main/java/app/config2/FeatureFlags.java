/*
 * Holds two global mutable switches, both off until some code assigns them.
 */
package app.config2;

public class FeatureFlags {
    public static boolean debugEnabled = false;
    public static boolean logEnabled = false;
}
