/*
 * Holds three distinct int constants; suffix order is not value order.
 */
package app.resources;

public final class ResourceIdsSmall {
    public static final int id01 = 2131296299;
    public static final int id02 = 2131296287;
    public static final int id03 = 2131296258;
}
