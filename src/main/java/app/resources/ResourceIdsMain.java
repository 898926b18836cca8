/*
 * Holds twenty-two distinct compile-time int constants, from 2131427367 (id15) to 2131427458
 * (id20), and no logic; javac inlines each into its readers, so a changed number needs those
 * readers recompiled.
 */
package app.resources;

public final class ResourceIdsMain {
    public static final int id01 = 2131427406;
    public static final int id02 = 2131427405;
    public static final int id03 = 2131427407;
    /**
     * id13, id04 and id11 hold three consecutive values, 2131427379 to 2131427381, with no other
     * field between them.
     */
    public static final int id04 = 2131427380;
    public static final int id05 = 2131427442;
    public static final int id06 = 2131427372;
    public static final int id07 = 2131427452;
    public static final int id08 = 2131427444;
    public static final int id09 = 2131427448;
    public static final int id10 = 2131427446;
    public static final int id11 = 2131427381;
    public static final int id12 = 2131427411;
    public static final int id13 = 2131427379;
    public static final int id14 = 2131427371;
    public static final int id15 = 2131427367;
    public static final int id16 = 2131427451;
    public static final int id17 = 2131427409;
    public static final int id18 = 2131427455;
    public static final int id19 = 2131427410;
    public static final int id20 = 2131427458;
    public static final int id21 = 2131427443;
    public static final int id22 = 2131427457;
}
