/*
 * Holds six compile-time int constants and no logic; suffix order is not value order, since id06
 * is 446 below id05.
 */
package app.resources;

public final class ColorIds {
    public static final int id01 = 2131034744;
    public static final int id02 = 2131034720;
    public static final int id03 = 2131034747;
    public static final int id04 = 2131034743;
    public static final int id05 = 2131034695;
    public static final int id06 = 2131034249;
}
