/*
 * Holds fifty-four compile-time int constants with no methods or state; javac inlines each into
 * its readers, so altering one requires rebuilding those readers. All fifty-four values differ and
 * span 2131099745 (id31) to 2131100196 (id26), a spread of 451 with gaps. The suffixes therefore
 * neither follow value order nor map to consecutive numbers.
 */
package app.resources;

public final class LayoutIds {
    /**
     * id01 (2131099786) and id03 (2131099785) differ by one, while id02 (2131100010) sits between
     * them in suffix order, so a lookup from a number to its field has to compare values rather
     * than rely on the suffix.
     */
    public static final int id01 = 2131099786;
    public static final int id02 = 2131100010;
    public static final int id03 = 2131099785;
    public static final int id04 = 2131099792;
    public static final int id05 = 2131100082;
    public static final int id06 = 2131099765;
    public static final int id07 = 2131100190;
    public static final int id08 = 2131100195;
    public static final int id09 = 2131099984;
    public static final int id10 = 2131099760;
    public static final int id11 = 2131099998;
    public static final int id12 = 2131099994;
    public static final int id13 = 2131099996;
    public static final int id14 = 2131100025;
    public static final int id15 = 2131100020;
    public static final int id16 = 2131100185;
    public static final int id17 = 2131100002;
    public static final int id18 = 2131100081;
    public static final int id19 = 2131100080;
    public static final int id20 = 2131100083;
    public static final int id21 = 2131100106;
    public static final int id22 = 2131100019;
    public static final int id23 = 2131099995;
    public static final int id24 = 2131099770;
    public static final int id25 = 2131100152;
    public static final int id26 = 2131100196;
    public static final int id27 = 2131099978;
    public static final int id28 = 2131099764;
    public static final int id29 = 2131100068;
    public static final int id30 = 2131099755;
    /**
     * id31 is the lowest value in the class; pairs such as id46 at 2131100000 and id43 at
     * 2131100001 are adjacent in value though far apart in suffix.
     */
    public static final int id31 = 2131099745;
    public static final int id32 = 2131099997;
    public static final int id33 = 2131100018;
    public static final int id34 = 2131099976;
    public static final int id35 = 2131100067;
    public static final int id36 = 2131099999;
    public static final int id37 = 2131100060;
    public static final int id38 = 2131099977;
    public static final int id39 = 2131100108;
    public static final int id40 = 2131100141;
    public static final int id41 = 2131100066;
    public static final int id42 = 2131100062;
    public static final int id43 = 2131100001;
    public static final int id44 = 2131100027;
    public static final int id45 = 2131099993;
    public static final int id46 = 2131100000;
    public static final int id47 = 2131100011;
    public static final int id48 = 2131100173;
    public static final int id49 = 2131100139;
    public static final int id50 = 2131100194;
    public static final int id51 = 2131100084;
    public static final int id52 = 2131100021;
    public static final int id53 = 2131100193;
    public static final int id54 = 2131100059;
}
