/*
 * Returns the same fixed version string on every call.
 */
package com.rennerex.bean;

public class VersionBean {
    public static String lookVersion() {
        return "1.0.0.009";
    }
}
