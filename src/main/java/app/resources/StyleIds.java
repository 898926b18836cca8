/*
 * Holds eight distinct int constants, from 2130837513 (id08) to 2130837535 (id01), all below every
 * value in StringIds and the other sibling classes.
 */
package app.resources;

public final class StyleIds {
    public static final int id01 = 2130837535;
    public static final int id02 = 2130837534;
    public static final int id03 = 2130837532;
    public static final int id04 = 2130837515;
    public static final int id05 = 2130837533;
    public static final int id06 = 2130837516;
    public static final int id07 = 2130837514;
    public static final int id08 = 2130837513;
}
