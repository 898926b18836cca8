/*
 * Holds thirty-seven distinct compile-time int constants and nothing else. Values range from
 * 2130903108 (id21) to 2130904328 (id19), a spread of 1220, and the suffixes follow no numeric
 * order. Because each field is a constant expression, javac inlines it into readers, and it may
 * serve as a switch case label.
 */
package app.resources;

public final class StringIds {
    public static final int id01 = 2130903330;
    public static final int id02 = 2130903901;
    public static final int id03 = 2130903329;
    public static final int id04 = 2130903343;
    public static final int id05 = 2130903246;
    public static final int id06 = 2130903468;
    public static final int id07 = 2130903183;
    public static final int id08 = 2130903833;
    public static final int id09 = 2130903471;
    public static final int id10 = 2130903661;
    public static final int id11 = 2130904152;
    /**
     * id12, id36, id11, id32 and id37 form a run of five consecutive values, 2130904150 to
     * 2130904154, while their suffixes are scattered; code that tests a range of these numbers
     * must state the run by its bounds.
     */
    public static final int id12 = 2130904150;
    public static final int id13 = 2130903891;
    public static final int id14 = 2130904072;
    public static final int id15 = 2130903472;
    public static final int id16 = 2130903261;
    public static final int id17 = 2130903358;
    public static final int id18 = 2130903232;
    public static final int id19 = 2130904328;
    public static final int id20 = 2130903128;
    public static final int id21 = 2130903108;
    public static final int id22 = 2130903832;
    public static final int id23 = 2130903997;
    public static final int id24 = 2130903349;
    public static final int id25 = 2130904324;
    public static final int id26 = 2130903846;
    public static final int id27 = 2130904242;
    public static final int id28 = 2130903354;
    public static final int id29 = 2130904287;
    public static final int id30 = 2130904272;
    public static final int id31 = 2130903858;
    public static final int id32 = 2130904153;
    public static final int id33 = 2130903470;
    public static final int id34 = 2130903854;
    public static final int id35 = 2130903930;
    public static final int id36 = 2130904151;
    public static final int id37 = 2130904154;
}
