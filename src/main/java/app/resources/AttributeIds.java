/*
 * Holds twenty int constants fixed at compile time, with no methods or state; callers only read
 * the fields.
 */
package app.resources;

public final class AttributeIds {
    /**
     * Each field is a constant expression, so javac copies the number into every class that reads
     * it; a changed value here reaches those readers only after they are recompiled.
     */
    public static final int id01 = 2131755119;
    public static final int id02 = 2131755102;
    public static final int id03 = 2131755157;
    public static final int id04 = 2131755082;
    public static final int id05 = 2131755163;
    public static final int id06 = 2131755079;
    public static final int id07 = 2131755191;
    public static final int id08 = 2131755174;
    public static final int id09 = 2131755189;
    public static final int id10 = 2131755188;
    public static final int id11 = 2131755096;
    public static final int id12 = 2131755160;
    public static final int id13 = 2131755080;
    public static final int id14 = 2131755078;
    public static final int id15 = 2131755073;
    public static final int id16 = 2131755190;
    public static final int id17 = 2131755158;
    public static final int id18 = 2131755193;
    public static final int id19 = 2131755159;
    public static final int id20 = 2131755169;
}
