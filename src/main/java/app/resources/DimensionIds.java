/*
 * Holds eight compile-time int constants with no behaviour; values run from 2131165620 to
 * 2131165783, but not in suffix order.
 */
package app.resources;

public final class DimensionIds {
    public static final int id01 = 2131165783;
    public static final int id02 = 2131165779;
    public static final int id03 = 2131165775;
    public static final int id04 = 2131165737;
    public static final int id05 = 2131165777;
    public static final int id06 = 2131165774;
    public static final int id07 = 2131165735;
    public static final int id08 = 2131165620;
}
