/*
 * Holds a single int constant, inlined by javac into each reader.
 */
package app.resources;

public final class ResourceIdsSingle {
    public static final int id01 = 2131623936;
}
