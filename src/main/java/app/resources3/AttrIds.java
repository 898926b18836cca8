/*
 * Holds fixed int ids as static final fields: single values from 0 to 23 and several int arrays.
 * Callers read them directly, with no setup and no shared state. The names imply no order, and
 * several constants share one value, so they cannot act as distinct keys.
 */
package app.resources3;

public final class AttrIds {
  public static final int attrWidth = 6;

  public static final int attrHeight = 22;

  public static final int attrPadding = 5;

  public static final int attrMargin = 7;

  public static final int attrTint = 3;

  public static final int attrRadius = 11;

  public static final int attrStyle = 1;

  public static final int attrAlpha = 17;

  public static final int attrIcon = 13;

  public static final int attrTitle = 15;

  public static final int attrExtra01 = 2;

  /**
   * attrExtra02, attrExtra04, attrMode and attrFlag all equal 0, and attrExtra01, attrName and
   * attrTarget all equal 2. Two of them cannot both be case labels in one switch without a compile
   * error.
   */
  public static final int attrExtra02 = 0;

  public static final int attrExtra03 = 21;

  public static final int attrExtra04 = 0;

  public static final int attrMode = 0;

  public static final int attrExtra05 = 14;

  public static final int attrOrder = 4;

  public static final int attrExtra06 = 10;

  public static final int attrName = 2;

  public static final int attrFlag = 0;

  public static final int attrLevel = 16;

  public static final int attrKind = 8;

  public static final int attrCount = 8;

  public static final int attrRatio = 18;

  public static final int attrOffset = 5;

  public static final int attrIndex = 9;

  public static final int attrLabel = 1;

  public static final int attrExtra07 = 7;

  public static final int attrExtra08 = 6;

  public static final int attrScale = 20;

  public static final int attrSpan = 3;

  public static final int attrExtra09 = 12;

  public static final int attrExtra10 = 19;

  public static final int attrSource = 23;

  public static final int attrTarget = 2;

  public static final int attrExtra11 = 1;

  public static final int attrMax = 4;

  /**
   * Twenty-four consecutive values, which covers the same 0 to 23 span as the single constants
   * above. Every array in this class lists its values in ascending order.
   */
  public static final int[] attrSetA = {
    2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295,
    2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302,
    2130903303, 2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309,
    2130903310, 2130903311, 2130903312,
  };

  public static final int[] attrSetB = {
    2130903270, 2130903271, 2130903272, 2130903273,
  };

  public static final int[] attrSetC = {
    2130903276, 2130904020, 2130904021, 2130904022, 2130904023,
    2130904024, 2130904025, 2130904161, 2130904164,
  };

  public static final int[] attrSetD = {
    2130904027
  };

  public static final int[] attrSetE = {
    2130903662, 2130903824, 2130904033, 2130904075, 2130904085
  };

  /**
   * Holds the same five values, in the same order, as attrSetE. It is still a separate array
   * object, so a reference comparison between the two is false.
   */
  public static final int[] attrSetF = {
    2130903662, 2130903824, 2130904033, 2130904075, 2130904085
  };

  public static final int[] attrSetG = {
    2130904162, 2130904163
  };

  public static final int[] attrSetH = {
    2130904279, 2130904280, 2130904281
  };

  public static final int[] attrSetI = {
    2130903079, 2130903080, 2130903081, 2130903082, 2130903083,
    2130903084, 2130903085, 2130903086,
  };
}
