/*
 * Carries four public string fields; protocol starts at "2" and the other three start empty.
 */
package com.rennerex.bean;

public final class XNDuParams {
    public String protocol = "2";
    public String did = "";
    public String pkg = "";
    public String ver = "";
}
