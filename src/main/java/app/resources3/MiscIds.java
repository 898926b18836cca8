/*
 * Holds one fixed id constant, read directly with no setup.
 */
package app.resources3;

public final class MiscIds {
  public static final int miscId = 2131558402;
}
