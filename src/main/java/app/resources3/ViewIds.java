/*
 * Thirteen view id constants. viewIdA to viewIdI, except viewIdE and viewIdH, fall between
 * 2131231104 and 2131231112. viewIdE, viewIdH, viewIdL and viewIdM lie above that band, and
 * viewIdJ and viewIdK lie below it.
 */
package app.resources3;

public final class ViewIds {
  public static final int viewIdA = 2131231111;

  public static final int viewIdB = 2131231110;

  public static final int viewIdC = 2131231112;

  public static final int viewIdD = 2131231108;

  public static final int viewIdE = 2131231546;

  public static final int viewIdF = 2131231104;

  public static final int viewIdG = 2131231109;

  public static final int viewIdH = 2131231495;

  public static final int viewIdI = 2131231107;

  public static final int viewIdJ = 2131231063;

  public static final int viewIdK = 2131231035;

  public static final int viewIdL = 2131231492;

  public static final int viewIdM = 2131231494;
}
