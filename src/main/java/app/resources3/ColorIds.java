/*
 * Defines nine integer constants under lettered names; nothing here computes, checks or relates
 * them.
 */
package app.resources3;

public final class ColorIds {
  /**
   * As static final literals these are compile-time constants, so reading classes embed the value
   * and need recompiling after any change.
   */
  public static final int colorIdA = 2131034861;

  public static final int colorIdB = 2131034199;

  public static final int colorIdC = 2131034892;

  public static final int colorIdD = 2131034194;

  public static final int colorIdE = 2131034180;

  public static final int colorIdF = 2131034195;

  public static final int colorIdG = 2131034190;

  public static final int colorIdH = 2131034179;

  public static final int colorIdI = 2131034178;
}
