/*
 * Groups int constants: single int fields, and int arrays whose elements lie between 2130903774
 * and 2130904141. Every field is static final and nothing here computes or checks them, so callers
 * get plain values.
 */
package elvevel;

/**
 * 资源 ID 引用类
 */
public final class ResourceIds {

    /**
     * These ints are compile-time constants that javac copies into the classes that use them, so
     * changing one means recompiling those classes; values also repeat, since idleTimeout,
     * retryLimit, dotCount, orientation and scrollMode all equal 2.
     */
    public static final int idleTimeout = 2;

    public static final int retryLimit = 2;

    public static final int pageSize = 1;

    public static final int dividerWidth = 30;

    public static final int iconSize = 26;

    public static final int paddingSmall = 4;

    public static final int paddingLarge = 14;

    /**
     * noneFlag, emptyFlag, disabledState, focusedState, hoveredState and successState all equal 0,
     * so a value comparison cannot tell them apart.
     */
    public static final int noneFlag = 0;

    public static final int cornerRadius = 17;

    public static final int tabIndex = 31;

    public static final int shadowDepth = 3;

    public static final int visibleState = 1;

    public static final int marginTop = 28;

    public static final int marginEnd = 9;

    public static final int strokeWidth = 5;

    public static final int textAppearance = 29;

    public static final int dividerColor = 7;

    public static final int lineHeight = 32;

    /**
     * marginStart repeats marginEnd's 9, and paddingMedium repeats paddingSmall's 4.
     */
    public static final int marginStart = 9;

    public static final int gravityMode = 22;

    public static final int iconTint = 23;

    public static final int iconPadding = 7;

    public static final int elevationLevel = 13;

    public static final int alphaLevel = 25;

    public static final int modeFlag = 1;

    public static final int foregroundMode = 3;

    public static final int dotCount = 2;

    public static final int lineSpacing = 5;

    public static final int maxLines = 24;

    public static final int minLines = 7;

    public static final int animDuration = 6;

    public static final int heightLevel = 6;

    public static final int emptyFlag = 0;

    public static final int columnCount = 11;

    public static final int rowCount = 19;

    public static final int spanCount = 18;

    public static final int orientation = 2;

    public static final int scrollSpeed = 20;

    public static final int scrollMode = 2;

    public static final int activeState = 1;

    public static final int disabledState = 0;

    public static final int checkedState = 8;

    public static final int borderWidth = 5;

    public static final int focusedState = 0;

    public static final int hoveredState = 0;

    public static final int selectedState = 10;

    public static final int draggedState = 12;

    public static final int expandedState = 1;

    public static final int collapsedState = 8;

    /**
     * loadingState shares the value 10 with selectedState and emptyStateIcon.
     */
    public static final int loadingState = 10;

    public static final int errorState = 13;

    public static final int successState = 0;

    public static final int emptyStateIcon = 10;

    public static final int paddingMedium = 4;

    public static final int darkTheme = 27;

    public static final int lightTheme = 3;

    public static final int zoomLevel = 33;

    public static final int accentColor = 12;

    public static final int primaryColor = 9;

    public static final int secondaryColor = 1;

    public static final int surfaceColor = 21;

    public static final int backgroundColor = 16;

    public static final int onSurfaceColor = 6;

    public static final int radiusLevel = 8;

    public static final int shapeRadius = 15;

    public static final int badgeCount = 11;

    /**
     * Each array keeps its elements in ascending order with no repeats inside one array.
     */
    public static final int[] dialogLayoutIds = { 2130904088, 2130904089, 2130904135 };

    public static final int[] toolbarMenuIds = { 2130904087, 2130904105, 2130904136 };

    /**
     * All eleven elements of listItemIds also appear in navigationIds, which adds 2130904106,
     * 2130904139 and 2130904141.
     */
    public static final int[] listItemIds = { 2130904087, 2130904089, 2130904093, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098, 2130904119, 2130904136, 2130904140 };

    public static final int[] navigationIds = { 2130904087, 2130904089, 2130904093, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098, 2130904106, 2130904119, 2130904136, 2130904139, 2130904140, 2130904141 };

    /**
     * settingsIds holds 34 elements; 2130904087 and 2130904136 also appear in toolbarMenuIds,
     * listItemIds and navigationIds.
     */
    public static final int[] settingsIds = { 2130904087, 2130904090, 2130904091, 2130904092, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112, 2130904114, 2130904115, 2130904116, 2130904117, 2130904120, 2130904121, 2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904131, 2130904132, 2130904133, 2130904136, 2130904137 };

    /**
     * splashIds is the only array with values below 2130904087.
     */
    public static final int[] splashIds = { 2130903774, 2130903775 };

    /**
     * tabBarIds shares no element with any other array here.
     */
    public static final int[] tabBarIds = { 2130904113, 2130904118, 2130904122, 2130904123, 2130904134, 2130904138 };
}
