/*
 * Drawable id constants. One is bound to the R class of another package, so it tracks that
 * package's build. The eight literal ints stay fixed whatever that build assigns.
 */
package app.resources3;

public final class DrawableIds {
  /** Submit button under a skin; a drawable of this build, not a raw id. */
  public static final int skinButtonBackground = com.torrilia.faceanalysis.R.drawable.skin_button_background;

  public static final int drawableIdA = 2131165938;

  public static final int drawableIdB = 2131165873;

  public static final int drawableIdC = 2131165695;

  public static final int drawableIdD = 2131165610;

  public static final int drawableIdE = 2131165722;

  public static final int drawableIdF = 2131165644;

  public static final int drawableIdG = 2131165609;

  public static final int drawableIdH = 2131165571;
}
