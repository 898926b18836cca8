/*
 * String id constants; AppRepository reads stringIdD as the app name in payment order text.
 */
package app.resources3;

public final class StringIds {
  public static final int stringIdA = 2131755156;

  public static final int stringIdB = 2131755400;

  public static final int stringIdC = 2131755054;

  public static final int stringIdD = 2131755053;
}
