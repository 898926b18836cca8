/*
 * Supplies two kinds of constants and no behavior: about two hundred named int positions, from 0
 * to 126, and about thirty int id arrays of fixed contents. Every array lists its ids in ascending
 * order, with the smaller eight-digit ids before the ten-digit ones. The class has no methods and
 * no shared mutable state apart from the array elements. It only becomes useful when callers read
 * the arrays, or read elements at the positions.
 */
package app.resources2;

/**
 * Attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceIds {
    /**
     * Each int field here is a compile-time constant, because it is static final with a literal
     * initializer. Java copies such a value into any class that reads it, so changing a value here
     * only takes effect after those readers are recompiled. Many constants share a value, such as
     * the several that equal 4. The value alone therefore never tells which array a constant is
     * meant for. A position is readable in an array only if it is below that array's length.
     */
    public static final int index4a = 4;
    public static final int index4b = 4;
    public static final int index2a = 2;
    public static final int index10a = 10;
    public static final int index11a = 11;
    public static final int index11b = 11;
    public static final int index14a = 14;
    public static final int index1a = 1;
    public static final int index15a = 15;
    public static final int index9a = 9;
    public static final int index8a = 8;
    public static final int index3a = 3;
    public static final int index1b = 1;
    public static final int index9b = 9;
    public static final int index16a = 16;
    public static final int index5a = 5;
    public static final int index4c = 4;
    public static final int index14b = 14;
    public static final int index7a = 7;
    public static final int index1c = 1;
    /**
     * Holds 5 like the index5 constants, so at runtime it reads the same element of any array as
     * they do.
     */
    public static final int util = 5;
    public static final int index3b = 3;
    /**
     * At 125 this position is past the end of every array except attrs127, which has 127 entries.
     * There it selects 2130904401, the second-to-last id.
     */
    public static final int index125 = 125;
    public static final int index12a = 12;
    public static final int index7b = 7;
    public static final int index13a = 13;
    public static final int index23 = 23;
    public static final int index3c = 3;
    public static final int index123 = 123;
    public static final int index5b = 5;
    public static final int index19a = 19;
    /**
     * Zero is valid for every array in this class except the two empty ones, attrs0a and attrs0b.
     * Reading position 0 from either of those throws ArrayIndexOutOfBoundsException.
     */
    public static final int index0a = 0;
    public static final int index3d = 3;
    public static final int index3e = 3;
    public static final int index27a = 27;
    public static final int index20a = 20;
    public static final int index2b = 2;
    public static final int index8b = 8;
    public static final int index12b = 12;
    public static final int index7c = 7;
    public static final int index0b = 0;
    public static final int index4d = 4;
    public static final int index122 = 122;
    public static final int index14c = 14;
    public static final int index15b = 15;
    public static final int index2c = 2;
    public static final int index12c = 12;
    public static final int index1d = 1;
    public static final int index8c = 8;
    public static final int index17a = 17;
    public static final int index1e = 1;
    public static final int index2d = 2;
    public static final int index118 = 118;
    public static final int index5c = 5;
    public static final int index1f = 1;
    public static final int index25a = 25;
    public static final int index5d = 5;
    /**
     * 126 is the largest position in the class and the last slot of attrs127, which holds
     * 2130904402. Any value above 126 would be out of range for every array shown.
     */
    public static final int index126 = 126;
    public static final int index1g = 1;
    public static final int index28a = 28;
    public static final int index7d = 7;
    public static final int index22a = 22;
    public static final int index6a = 6;
    public static final int index8d = 8;
    public static final int index8e = 8;
    public static final int index0c = 0;
    public static final int index13b = 13;
    public static final int index26a = 26;
    public static final int index9c = 9;
    /**
     * Also 5, like util and the index5 constants. Moving it to another value changes only readers
     * of this name.
     */
    public static final int legacy = 5;
    public static final int index6b = 6;
    public static final int index120 = 120;
    public static final int index17b = 17;
    public static final int index16b = 16;
    public static final int index5e = 5;
    public static final int index0d = 0;
    public static final int index1h = 1;
    public static final int index3f = 3;
    public static final int index2e = 2;
    public static final int index8f = 8;
    public static final int index9d = 9;
    public static final int index6c = 6;
    public static final int index11c = 11;
    public static final int index18a = 18;
    public static final int index0e = 0;
    public static final int index18b = 18;
    public static final int index0f = 0;
    public static final int index19b = 19;
    public static final int index3g = 3;
    public static final int index124 = 124;
    public static final int index1i = 1;
    public static final int index2f = 2;
    public static final int index3h = 3;
    public static final int index2g = 2;
    public static final int index12d = 12;
    public static final int index2h = 2;
    public static final int index0g = 0;
    public static final int index6d = 6;
    public static final int index10b = 10;
    public static final int index1j = 1;
    public static final int index0h = 0;
    public static final int index5f = 5;
    public static final int index28b = 28;
    public static final int index2i = 2;
    public static final int index0i = 0;
    public static final int index1k = 1;
    public static final int index5g = 5;
    public static final int index17c = 17;
    public static final int index15c = 15;
    public static final int index0j = 0;
    public static final int index2j = 2;
    public static final int index1l = 1;
    public static final int index24 = 24;
    public static final int index2k = 2;
    public static final int index1m = 1;
    public static final int index2l = 2;
    public static final int index25b = 25;
    public static final int index1n = 1;
    public static final int index7e = 7;
    public static final int index13c = 13;
    public static final int index0k = 0;
    public static final int index0l = 0;
    public static final int index3i = 3;
    public static final int index0m = 0;
    public static final int index3j = 3;
    public static final int index2m = 2;
    public static final int index15d = 15;
    public static final int index4e = 4;
    public static final int index4f = 4;
    public static final int index16c = 16;
    public static final int index2n = 2;
    public static final int index4g = 4;
    public static final int index13d = 13;
    public static final int index0n = 0;
    public static final int index116 = 116;
    public static final int index1o = 1;
    public static final int index10c = 10;
    public static final int index19c = 19;
    /**
     * 86 lies beyond the 30-entry attrs30, the second-longest array, so among these arrays only
     * attrs127 can be read at this position.
     */
    public static final int index86 = 86;
    public static final int index20b = 20;
    public static final int index0o = 0;
    public static final int index21a = 21;
    public static final int index27b = 27;
    public static final int index3k = 3;
    public static final int index0p = 0;
    public static final int index13e = 13;
    public static final int index121 = 121;
    public static final int index10d = 10;
    public static final int index119 = 119;
    public static final int index15e = 15;
    public static final int index2o = 2;
    public static final int index6e = 6;
    public static final int index3l = 3;
    public static final int index7f = 7;
    public static final int index0q = 0;
    public static final int index14d = 14;
    public static final int index0r = 0;
    public static final int index2p = 2;
    public static final int index3m = 3;
    public static final int index11d = 11;
    public static final int index2q = 2;
    public static final int index1p = 1;
    public static final int index12e = 12;
    /**
     * Worked case: 29 is the last valid position of attrs30, which has entries 0 to 29, and there
     * it reads 2130904320. The same position is one past the end of the 29-entry attrs29 and
     * throws there. Which array a position is used with decides whether it is safe.
     */
    public static final int index29 = 29;
    public static final int index20c = 20;
    public static final int index2r = 2;
    public static final int index0s = 0;
    public static final int index22b = 22;
    public static final int index4h = 4;
    public static final int index7g = 7;
    public static final int index0t = 0;
    public static final int index15f = 15;
    public static final int index10e = 10;
    public static final int index26b = 26;
    public static final int index3n = 3;
    public static final int index10f = 10;
    public static final int index7h = 7;
    public static final int index1q = 1;
    public static final int index117 = 117;
    public static final int index1r = 1;
    public static final int index0u = 0;
    public static final int index3o = 3;
    public static final int index0v = 0;
    public static final int index4i = 4;
    public static final int index22c = 22;
    public static final int index14e = 14;
    public static final int index21b = 21;
    public static final int index18c = 18;
    public static final int index13f = 13;
    public static final int index5h = 5;
    public static final int index9e = 9;
    public static final int index6f = 6;
    public static final int index6g = 6;
    public static final int index0w = 0;
    public static final int index4j = 4;
    public static final int index4k = 4;
    public static final int index11e = 11;
    public static final int index0x = 0;
    public static final int index1s = 1;
    public static final int index1t = 1;
    public static final int index14f = 14;
    public static final int index12f = 12;
    public static final int index2s = 2;
    /**
     * The digits in each attrs name equal that array's length: here 29 ids, so positions 0 to 28.
     * Any position constant from 0 to 28 can be read here, while index29 and above throw. Because
     * the elements are ascending, java.util.Arrays.binarySearch can locate an id in any of these
     * arrays.
     */
    public static final int[] attrs29 = {2130903115, 2130903122, 2130903123, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903417, 2130903437, 2130903438, 2130903469, 2130903615, 2130903622, 2130903628, 2130903629, 2130903633, 2130903651, 2130903674, 2130903798, 2130903925, 2130903977, 2130903984, 2130903985, 2130904171, 2130904175, 2130904308, 2130904321};
    /**
     * A one-entry array, so only position 0 is readable. The same id also opens attrs4e, so a
     * lookup by id alone finds it in both.
     */
    public static final int[] attrs1a = {16842931};
    public static final int[] attrs1b = {16843071};
    /**
     * Empty, so any element read throws, while a loop over it runs zero times. attrs0b is a
     * separate empty array object, and the two are not the same reference.
     */
    public static final int[] attrs0a = new int[0];
    public static final int[] attrs6a = {2130903115, 2130903122, 2130903288, 2130903615, 2130904175, 2130904321};
    public static final int[] attrs2a = {2130903505, 2130903657};
    public static final int[] attrs8a = {16842994, 2130903203, 2130903204, 2130903787, 2130903788, 2130903921, 2130904062, 2130904066};
    public static final int[] attrs0b = new int[0];
    public static final int[] attrs4a = {16843033, 2130904086, 2130904306, 2130904307};
    public static final int[] attrs4b = {16843074, 2130904301, 2130904302, 2130904303};
    /**
     * Made only of eight-digit ids, unlike most arrays here, which end with ten-digit ones. It is
     * still ascending.
     */
    public static final int[] attrs7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] attrs22 = {16842804, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903450, 2130903451, 2130903452, 2130903453, 2130903455, 2130903456, 2130903457, 2130903458, 2130903473, 2130903551, 2130903585, 2130903594, 2130903700, 2130903780, 2130904218, 2130904273};
    /**
     * The longest array, at 127 ids, and the only one long enough for the position constants from
     * 30 up to 126. Its first two entries are the only eight-digit ids in it. Ten-digit ids fill
     * positions 2 through 126.
     */
    public static final int[] attrs127 = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903078, 2130903087, 2130903088, 2130903089, 2130903090, 2130903108, 2130903178, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903205, 2130903206, 2130903232, 2130903242, 2130903325, 2130903326, 2130903327, 2130903329, 2130903330, 2130903331, 2130903332, 2130903349, 2130903351, 2130903361, 2130903389, 2130903434, 2130903435, 2130903436, 2130903440, 2130903445, 2130903462, 2130903463, 2130903466, 2130903467, 2130903468, 2130903628, 2130903644, 2130903783, 2130903784, 2130903785, 2130903786, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903952, 2130903953, 2130903954, 2130903976, 2130903978, 2130903997, 2130903999, 2130904000, 2130904001, 2130904036, 2130904037, 2130904038, 2130904039, 2130904077, 2130904078, 2130904182, 2130904241, 2130904243, 2130904244, 2130904245, 2130904247, 2130904248, 2130904249, 2130904250, 2130904261, 2130904262, 2130904323, 2130904324, 2130904326, 2130904327, 2130904379, 2130904393, 2130904394, 2130904395, 2130904396, 2130904397, 2130904398, 2130904399, 2130904400, 2130904401, 2130904402};
    public static final int[] attrs1c = {2130903091};
    public static final int[] attrs4c = {16843016, 2130903229, 2130903230, 2130903231};
    public static final int[] attrs4d = {16843015, 2130903201, 2130903207, 2130903208};
    public static final int[] attrs8b = {2130903101, 2130903102, 2130903154, 2130903324, 2130903454, 2130903599, 2130904076, 2130904289};
    public static final int[] attrs9a = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903438, 2130903443, 2130903871, 2130904058};
    public static final int[] attrs4e = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs2b = {16843436, 16843437};
    public static final int[] attrs6b = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrs23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903093, 2130903373, 2130903639, 2130903640, 2130903933, 2130904056, 2130904329};
    public static final int[] attrs9b = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903982, 2130904165};
    public static final int[] attrs3a = {16843126, 16843465, 2130903941};
    public static final int[] attrs1d = {2130904149};
    /**
     * Named without digits, yet it holds 2 ids. Like the attrs arrays, only positions 0 and 1 are
     * readable here, and both ids are ten digits long.
     */
    public static final int[] log = {2130903943, 2130903949};
    public static final int[] attrs17 = {16842970, 16843039, 16843296, 16843364, 2130903281, 2130903364, 2130903426, 2130903601, 2130903641, 2130903702, 2130903993, 2130903994, 2130904034, 2130904035, 2130904170, 2130904179, 2130904385};
    public static final int[] attrs5a = {16842930, 16843126, 16843131, 16843362, 2130903977};
    public static final int[] attrs14 = {16843044, 16843045, 16843074, 2130904061, 2130904079, 2130904180, 2130904181, 2130904183, 2130904295, 2130904296, 2130904297, 2130904334, 2130904341, 2130904342};
    public static final int[] attrs16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903585, 2130903594, 2130904218, 2130904273};
    /**
     * Holds 30 ids, positions 0 to 29, so this is the array index29 fits as its last slot. Its ids
     * from 2130903374 through 2130903379 also appear in attrs29 at positions 3 through 8. The
     * shared id therefore sits at a different position in each array.
     */
    public static final int[] attrs30 = {16842927, 16843072, 2130903202, 2130903313, 2130903314, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903798, 2130903800, 2130903864, 2130903872, 2130903922, 2130903923, 2130903977, 2130904171, 2130904173, 2130904174, 2130904308, 2130904312, 2130904313, 2130904314, 2130904315, 2130904316, 2130904317, 2130904319, 2130904320};
    public static final int[] attrs5b = {16842752, 16842970, 2130903945, 2130903948, 2130904287};
    public static final int[] attrs3b = {16842964, 2130903124, 2130903125};
    /**
     * final on these array fields fixes only the reference, not the elements. Every reader of a
     * field gets the same array object, and the ascending order holds only while no code writes to
     * it.
     */
    public static final int[] attrs3c = {16842960, 16842994, 16842995};
}
