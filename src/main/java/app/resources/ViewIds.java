/*
 * Holds thirty-two distinct compile-time int constants with no methods or state; callers read them
 * directly, and javac inlines them into those callers. They span 2131820948 (id20) to 2131821613
 * (id32), above every value in AttributeIds and the other sibling classes, so no field here equals
 * one of theirs.
 */
package app.resources;

public final class ViewIds {
    public static final int id01 = 2131821347;
    public static final int id02 = 2131821542;
    public static final int id03 = 2131821346;
    public static final int id04 = 2131821350;
    public static final int id05 = 2131821344;
    public static final int id06 = 2131821502;
    public static final int id07 = 2131821277;
    public static final int id08 = 2131821534;
    public static final int id09 = 2131821522;
    public static final int id10 = 2131821524;
    public static final int id11 = 2131821601;
    public static final int id12 = 2131821578;
    public static final int id13 = 2131821541;
    public static final int id14 = 2131821577;
    public static final int id15 = 2131821528;
    public static final int id16 = 2131821345;
    public static final int id17 = 2131821501;
    /**
     * id18 at 2131821342 is followed in value by id05, id16, id03 and id01 at 2131821344 to
     * 2131821347, with 2131821343 unused, so the values have holes even inside a run.
     */
    public static final int id18 = 2131821342;
    public static final int id19 = 2131821041;
    public static final int id20 = 2131820948;
    public static final int id21 = 2131821529;
    public static final int id22 = 2131821566;
    public static final int id23 = 2131821351;
    public static final int id24 = 2131821535;
    public static final int id25 = 2131821352;
    public static final int id26 = 2131821538;
    public static final int id27 = 2131821609;
    public static final int id28 = 2131821510;
    public static final int id29 = 2131821536;
    public static final int id30 = 2131821543;
    public static final int id31 = 2131821579;
    public static final int id32 = 2131821613;
}
