/*
 * Four layout id constants; layoutIdD holds the lowest value and layoutIdB the highest.
 */
package app.resources3;

public final class LayoutIds {
  public static final int layoutIdA = 2131427363;

  public static final int layoutIdB = 2131427364;

  public static final int layoutIdC = 2131427362;

  public static final int layoutIdD = 2131427361;
}
