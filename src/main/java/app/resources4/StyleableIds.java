/*
 * Holds fixed arrays of attribute ids together with int index constants. Six of the indexes are
 * blank finals set in static blocks rather than at their declarations.
 */
package app.resources4;

public final class StyleableIds {
    public static final int[] shadowAttrs = new int[]{16843173, 16843551, 16844359, 2130903092, 2130903696};
    public static final int[] rippleAttrs = new int[]{2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592};
    public static final int[] iconAttrs = new int[]{16843173, 16844052};
    public static final int sizeIndex = 1;
    public static final int flagIndex;

    static {
        flagIndex = 0;
    }

    static {
        // Java permits assigning a blank final by its simple name before its declaration; each
        // must be assigned exactly once.
        paddingIndex = 4;
    }

    public static final int[] buttonAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903584, 2130903593, 2130903594, 2130903595, 2130904352};
    public static final int alphaIndex = 1;
    public static final int[] toolbarAttrs = new int[]{16842931, 2130903706, 2130903707, 2130903708, 2130903757, 2130903767, 2130903768};

    static {
        strokeIndex = 5;
    }

    public static final int[] cardAttrs = new int[]{2130903695, 2130904155};

    static {
        modeIndex = 0;
    }

    public static final int[] textAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int widthIndex = 6;

    static {
        gravityIndex = 2;
    }

    static {
        colorIndex = 3;
    }

    /**
     * These are not constant expressions, so unlike sizeIndex or alphaIndex they cannot serve as
     * switch case labels.
     */
    public static final int modeIndex;
    public static final int gravityIndex;
    public static final int colorIndex;
    public static final int paddingIndex;
    public static final int strokeIndex;
}
