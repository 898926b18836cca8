/*
 * Holds fifty compile-time int constants and nothing else; callers read the fields directly, and
 * because each is a constant expression, javac inlines the number into the calling class. The
 * fifty values are all distinct and lie between 2131230849 and 2131231691. That band sits clear of
 * its neighbours, LayoutIds (2131099745 to 2131100196) and ResourceIdsSmall (2131296258 to
 * 2131296299).
 */
package app.resources;

public final class DrawableIds {
    /**
     * Distinct values let these fields serve together as case labels of one switch, since Java
     * rejects duplicate labels; mixing in LayoutIds or ResourceIdsSmall constants also compiles,
     * as their bands do not overlap.
     */
    public static final int id01 = 2131231164;
    public static final int id02 = 2131231215;
    public static final int id03 = 2131231163;
    public static final int id04 = 2131231165;
    public static final int id05 = 2131231359;
    public static final int id06 = 2131230911;
    /**
     * id07 is the largest value, 244 above the next one, id15 at 2131231447, so the values are not
     * evenly spaced and cannot be walked by adding one.
     */
    public static final int id07 = 2131231691;
    public static final int id08 = 2131231171;
    public static final int id09 = 2131230882;
    public static final int id10 = 2131231209;
    public static final int id11 = 2131231181;
    public static final int id12 = 2131231207;
    public static final int id13 = 2131231227;
    public static final int id14 = 2131231222;
    public static final int id15 = 2131231447;
    public static final int id16 = 2131231214;
    public static final int id17 = 2131231332;
    public static final int id18 = 2131231242;
    public static final int id19 = 2131231373;
    public static final int id20 = 2131231437;
    public static final int id21 = 2131231220;
    public static final int id22 = 2131231205;
    public static final int id23 = 2131230982;
    public static final int id24 = 2131231445;
    public static final int id25 = 2131231170;
    public static final int id26 = 2131230910;
    public static final int id27 = 2131231241;
    public static final int id28 = 2131230871;
    /**
     * id29 holds the smallest value, and suffix order runs from id28 at 2131230871 down to id29 at
     * 2131230849, so code that needs the fields in numeric order must sort them.
     */
    public static final int id29 = 2131230849;
    public static final int id30 = 2131231208;
    public static final int id31 = 2131231217;
    public static final int id32 = 2131231167;
    public static final int id33 = 2131231240;
    public static final int id34 = 2131231210;
    public static final int id35 = 2131231237;
    public static final int id36 = 2131231168;
    public static final int id37 = 2131231442;
    public static final int id38 = 2131231444;
    public static final int id39 = 2131231239;
    public static final int id40 = 2131231238;
    public static final int id41 = 2131231213;
    public static final int id42 = 2131231229;
    public static final int id43 = 2131231173;
    public static final int id44 = 2131231212;
    public static final int id45 = 2131231216;
    public static final int id46 = 2131231446;
    public static final int id47 = 2131231443;
    public static final int id48 = 2131231374;
    public static final int id49 = 2131231223;
    public static final int id50 = 2131231233;
}
