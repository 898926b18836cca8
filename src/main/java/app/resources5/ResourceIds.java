/*
 * Holds a fixed table of named int values and int arrays that other code reads as static fields;
 * there are no methods and no state that changes. Several int fields share one value and are told
 * apart by a letter suffix added in declaration order, so index67, index67b, index67c and index67d
 * all read 67. Each non-empty array is named after its own first element, with a suffix where
 * several arrays begin with the same number. Apart from allocating the arrays when the class is
 * initialized, nothing is computed at run time, so every value and every array position is edited
 * by hand.
 */
package app.resources5;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one. An instance would carry no data, because every field is
 * static.
 */
public final class ResourceIds {
    /**
     * Each int field here is static final and initialized with a literal, which makes it a
     * compile-time constant. The compiler copies the value into every class that reads it, so
     * editing 94 here changes nothing in already-compiled callers until they are rebuilt. Reading
     * such a field from another class also does not trigger initialization of this class.
     */
    public static final int index94 = 94;
    public static final int index60 = 60;
    public static final int index76 = 76;
    /**
     * index67 heads a group of four names that all hold 67. The others are index67b, index67c and
     * index67d, in that order further down.
     */
    public static final int index67 = 67;
    public static final int index85 = 85;
    public static final int index104 = 104;
    public static final int index107 = 107;
    public static final int index26 = 26;
    /**
     * There are eleven zero-valued names: index0, then index0b through index0k. They compare equal
     * with ==, so once a value has been read, code cannot tell which of these names produced it.
     */
    public static final int index0 = 0;
    public static final int index82 = 82;
    public static final int index105 = 105;
    public static final int index42 = 42;
    public static final int index99 = 99;
    public static final int index98 = 98;
    public static final int index93 = 93;
    /**
     * The value 3 is declared nine times, from index3 through index3i. Letters b to i follow the
     * order in which the fields appear, not any meaning of their own.
     */
    public static final int index3 = 3;
    public static final int index73 = 73;
    public static final int index48 = 48;
    /**
     * index67b has the same value as index67. Both are compile-time constants, so using both as
     * case labels in one switch gives a duplicate-label compile error, because case index67 and
     * case index67b both resolve to 67.
     */
    public static final int index67b = 67;
    public static final int index60b = 60;
    public static final int index21 = 21;
    public static final int index0b = 0;
    public static final int index99b = 99;
    /**
     * The value 1 has eleven names, index1 and index1b through index1k, with index1k declared
     * last. Following the pattern, another 1 would take the next free letter after k.
     */
    public static final int index1 = 1;
    public static final int index106 = 106;
    public static final int index10 = 10;
    public static final int index121 = 121;
    public static final int index61 = 61;
    /**
     * The value 16 has five names: index16, then index16b through index16e.
     */
    public static final int index16 = 16;
    public static final int index34 = 34;
    public static final int index78 = 78;
    public static final int index88 = 88;
    public static final int index9 = 9;
    public static final int index2 = 2;
    public static final int index54 = 54;
    public static final int index69 = 69;
    /**
     * index16b is the first repeat of 16. Its suffix only records that it comes second in
     * declaration order.
     */
    public static final int index16b = 16;
    public static final int index117 = 117;
    public static final int index4 = 4;
    public static final int index65 = 65;
    public static final int index83 = 83;
    /**
     * The value 7 is declared six times, from index7 to index7f.
     */
    public static final int index7 = 7;
    public static final int index46 = 46;
    /**
     * index94b repeats index94, and index94c appears later. Moving a line does not change any
     * value, but it breaks the link between a letter and its position in the file.
     */
    public static final int index94b = 94;
    public static final int index93b = 93;
    public static final int index23 = 23;
    public static final int index32 = 32;
    public static final int index31 = 31;
    public static final int index1b = 1;
    public static final int index96 = 96;
    public static final int index103 = 103;
    public static final int index5 = 5;
    public static final int index113 = 113;
    public static final int index91 = 91;
    public static final int index45 = 45;
    public static final int index39 = 39;
    public static final int index106b = 106;
    public static final int index8 = 8;
    public static final int index11 = 11;
    public static final int index103b = 103;
    public static final int index2b = 2;
    public static final int index104b = 104;
    public static final int index59 = 59;
    /**
     * The value 15 has five names. index15c and index15d sit on adjacent lines, which shows that
     * the letters count occurrences rather than marking groups.
     */
    public static final int index15 = 15;
    public static final int index56 = 56;
    public static final int index35 = 35;
    public static final int index40 = 40;
    public static final int index105b = 105;
    public static final int index50 = 50;
    public static final int index29 = 29;
    public static final int index120 = 120;
    public static final int index55 = 55;
    public static final int index74 = 74;
    public static final int index97 = 97;
    public static final int index81 = 81;
    public static final int index5b = 5;
    public static final int index90 = 90;
    public static final int index80 = 80;
    public static final int index70 = 70;
    public static final int index64 = 64;
    public static final int index71 = 71;
    public static final int index58 = 58;
    public static final int index7b = 7;
    public static final int index17 = 17;
    public static final int index51 = 51;
    public static final int index32b = 32;
    public static final int index104c = 104;
    public static final int index56b = 56;
    /**
     * index0c has the same value as index0 and index0b. A lookup keyed by these constants
     * collapses all of them into the single key 0.
     */
    public static final int index0c = 0;
    public static final int index70b = 70;
    public static final int index8b = 8;
    public static final int index52 = 52;
    public static final int index86 = 86;
    public static final int index95 = 95;
    public static final int index45b = 45;
    /**
     * Callers compiled against these constants hold the literal, not a reference to the field.
     * Deleting or renaming a field therefore breaks recompilation of their source, while an
     * already-built caller keeps running with the old number.
     */
    public static final int index48b = 48;
    public static final int index105c = 105;
    public static final int index0d = 0;
    public static final int index109 = 109;
    public static final int index67c = 67;
    public static final int index51b = 51;
    public static final int index94c = 94;
    public static final int index80b = 80;
    public static final int index26b = 26;
    public static final int index57 = 57;
    public static final int index61b = 61;
    public static final int index19 = 19;
    public static final int index90b = 90;
    public static final int index46b = 46;
    public static final int index15b = 15;
    public static final int index1c = 1;
    public static final int index3b = 3;
    public static final int index68 = 68;
    public static final int index27 = 27;
    public static final int index3c = 3;
    public static final int index64b = 64;
    public static final int index96b = 96;
    public static final int index25 = 25;
    public static final int index69b = 69;
    public static final int index71b = 71;
    public static final int index0e = 0;
    /**
     * The value 6 has seven names, index6 through index6g. index6e and index6f are two lines apart
     * further down.
     */
    public static final int index6 = 6;
    public static final int index65b = 65;
    public static final int index25b = 25;
    public static final int index118 = 118;
    public static final int index18 = 18;
    public static final int index88b = 88;
    public static final int index37 = 37;
    public static final int index36 = 36;
    public static final int index13 = 13;
    public static final int index16c = 16;
    public static final int index38 = 38;
    public static final int index65c = 65;
    public static final int index1d = 1;
    /**
     * The value 4 is declared nine times, index4 through index4i. index4b, index4c and index4d
     * fall close together here.
     */
    public static final int index4b = 4;
    public static final int index80c = 80;
    public static final int index3d = 3;
    public static final int index2c = 2;
    public static final int index29b = 29;
    public static final int index8c = 8;
    public static final int index92 = 92;
    public static final int index18b = 18;
    public static final int index4c = 4;
    public static final int index92b = 92;
    public static final int index1e = 1;
    /**
     * The value 22 has five names, index22 and index22b through index22e.
     */
    public static final int index22 = 22;
    public static final int index89 = 89;
    public static final int index47 = 47;
    public static final int index65d = 65;
    public static final int index61c = 61;
    public static final int index4d = 4;
    public static final int index28 = 28;
    public static final int index1f = 1;
    public static final int index31b = 31;
    public static final int index1g = 1;
    public static final int index108 = 108;
    public static final int index3e = 3;
    public static final int index78b = 78;
    public static final int index62 = 62;
    public static final int index2d = 2;
    public static final int index81b = 81;
    public static final int index12 = 12;
    public static final int index109b = 109;
    public static final int index7c = 7;
    public static final int index92c = 92;
    public static final int index82b = 82;
    public static final int index113b = 113;
    public static final int index101 = 101;
    public static final int index33 = 33;
    public static final int index68b = 68;
    public static final int index64c = 64;
    public static final int index2e = 2;
    public static final int index22b = 22;
    public static final int index0f = 0;
    public static final int index30 = 30;
    public static final int index91b = 91;
    public static final int index71c = 71;
    public static final int index11b = 11;
    public static final int index75 = 75;
    public static final int index79 = 79;
    /**
     * index123 has no suffixed twin in this list. A second field holding 123 would follow the
     * pattern as index123b.
     */
    public static final int index123 = 123;
    public static final int index21b = 21;
    public static final int index14 = 14;
    public static final int index22c = 22;
    public static final int index0g = 0;
    public static final int index16d = 16;
    public static final int index15c = 15;
    public static final int index15d = 15;
    public static final int index21c = 21;
    public static final int index107b = 107;
    public static final int index89b = 89;
    public static final int index6b = 6;
    public static final int index28b = 28;
    public static final int index20 = 20;
    public static final int index56c = 56;
    public static final int index55b = 55;
    public static final int index47b = 47;
    public static final int index75b = 75;
    public static final int index17b = 17;
    public static final int index24 = 24;
    public static final int index24b = 24;
    public static final int index49 = 49;
    public static final int index63 = 63;
    public static final int index114 = 114;
    public static final int index4e = 4;
    public static final int index106c = 106;
    public static final int index26c = 26;
    public static final int index24c = 24;
    public static final int index6c = 6;
    public static final int index3f = 3;
    public static final int index66 = 66;
    public static final int index87 = 87;
    public static final int index102 = 102;
    public static final int index23b = 23;
    public static final int index112 = 112;
    public static final int index60c = 60;
    public static final int index43 = 43;
    public static final int index28c = 28;
    public static final int index87b = 87;
    public static final int index14b = 14;
    /**
     * index0h is the eighth zero. Like the others, it can be used where Java requires a constant
     * expression, such as a case label or an annotation element.
     */
    public static final int index0h = 0;
    public static final int index31c = 31;
    public static final int index52b = 52;
    public static final int index122 = 122;
    public static final int index58b = 58;
    public static final int index77 = 77;
    public static final int index6d = 6;
    public static final int index77b = 77;
    public static final int index10b = 10;
    public static final int index9b = 9;
    public static final int index22d = 22;
    public static final int index57b = 57;
    public static final int index4f = 4;
    public static final int index17c = 17;
    public static final int index59b = 59;
    public static final int index116 = 116;
    public static final int index72 = 72;
    public static final int index81c = 81;
    public static final int index50b = 50;
    public static final int index2f = 2;
    public static final int index20b = 20;
    public static final int index33b = 33;
    public static final int index8d = 8;
    public static final int index57c = 57;
    public static final int index84 = 84;
    public static final int index95b = 95;
    public static final int index17d = 17;
    /**
     * index1h is the eighth name for 1. Its value is inlined wherever it is read, like that of its
     * siblings.
     */
    public static final int index1h = 1;
    public static final int index44 = 44;
    public static final int index30b = 30;
    public static final int index66b = 66;
    public static final int index79b = 79;
    public static final int index83b = 83;
    public static final int index110 = 110;
    public static final int index53 = 53;
    public static final int index19b = 19;
    public static final int index22e = 22;
    public static final int index3g = 3;
    public static final int index111 = 111;
    public static final int index23c = 23;
    public static final int index0i = 0;
    public static final int index114b = 114;
    public static final int index98b = 98;
    public static final int index90c = 90;
    public static final int index39b = 39;
    public static final int index27b = 27;
    public static final int index5c = 5;
    public static final int index31d = 31;
    public static final int index13b = 13;
    public static final int index56d = 56;
    public static final int index89c = 89;
    public static final int index84b = 84;
    public static final int index87c = 87;
    public static final int index72b = 72;
    public static final int index30c = 30;
    public static final int index77c = 77;
    public static final int index20c = 20;
    public static final int index100 = 100;
    public static final int index6e = 6;
    public static final int index70c = 70;
    public static final int index73b = 73;
    public static final int index6f = 6;
    public static final int index96c = 96;
    public static final int index54b = 54;
    public static final int index19c = 19;
    public static final int index63b = 63;
    public static final int index97b = 97;
    public static final int index16e = 16;
    public static final int index67d = 67;
    public static final int index6g = 6;
    public static final int index85b = 85;
    public static final int index40b = 40;
    public static final int index33c = 33;
    public static final int index24d = 24;
    public static final int index7d = 7;
    public static final int index5d = 5;
    public static final int index76b = 76;
    public static final int index98c = 98;
    public static final int index9c = 9;
    public static final int index28d = 28;
    public static final int index43b = 43;
    public static final int index107c = 107;
    public static final int index55c = 55;
    public static final int index8e = 8;
    public static final int index30d = 30;
    public static final int index73c = 73;
    /**
     * The value 2 has eight names, index2 through index2h.
     */
    public static final int index2g = 2;
    public static final int index101b = 101;
    public static final int index97c = 97;
    public static final int index69c = 69;
    public static final int index18c = 18;
    public static final int index17e = 17;
    public static final int index102b = 102;
    public static final int index1i = 1;
    public static final int index79c = 79;
    public static final int index7e = 7;
    public static final int index1j = 1;
    public static final int index14c = 14;
    public static final int index100b = 100;
    public static final int index83c = 83;
    public static final int index41 = 41;
    public static final int index0j = 0;
    public static final int index42b = 42;
    public static final int index108b = 108;
    public static final int index66c = 66;
    public static final int index4g = 4;
    public static final int index119 = 119;
    public static final int index49b = 49;
    public static final int index59c = 59;
    public static final int index1k = 1;
    public static final int index35b = 35;
    public static final int index66d = 66;
    public static final int index68c = 68;
    public static final int index100c = 100;
    public static final int index13c = 13;
    public static final int index18d = 18;
    public static final int index4h = 4;
    public static final int index72c = 72;
    public static final int index26d = 26;
    public static final int index32c = 32;
    public static final int index88c = 88;
    public static final int index85c = 85;
    /**
     * The value 5 has seven names, index5 through index5g, with index5f and index5g both declared
     * after this one.
     */
    public static final int index5e = 5;
    public static final int index32d = 32;
    public static final int index74b = 74;
    public static final int index64d = 64;
    public static final int index34b = 34;
    public static final int index68d = 68;
    public static final int index29c = 29;
    public static final int index91c = 91;
    public static final int index19d = 19;
    public static final int index112b = 112;
    public static final int index62b = 62;
    public static final int index53b = 53;
    public static final int index69d = 69;
    public static final int index23d = 23;
    public static final int index19e = 19;
    public static final int index34c = 34;
    public static final int index41b = 41;
    public static final int index2h = 2;
    public static final int index38b = 38;
    public static final int index5f = 5;
    public static final int index75c = 75;
    public static final int index60d = 60;
    public static final int index71d = 71;
    public static final int index0k = 0;
    public static final int index9d = 9;
    public static final int index44b = 44;
    public static final int index18e = 18;
    public static final int index82c = 82;
    public static final int index27c = 27;
    public static final int index5g = 5;
    public static final int index29d = 29;
    public static final int index10c = 10;
    public static final int index3h = 3;
    public static final int index25c = 25;
    public static final int index62c = 62;
    public static final int index55d = 55;
    public static final int index25d = 25;
    public static final int index4i = 4;
    public static final int index95c = 95;
    public static final int index8f = 8;
    public static final int index101c = 101;
    public static final int index111b = 111;
    public static final int index54c = 54;
    public static final int index102c = 102;
    public static final int index78c = 78;
    public static final int index74c = 74;
    public static final int index7f = 7;
    public static final int index33d = 33;
    public static final int index54d = 54;
    public static final int index76c = 76;
    public static final int index86b = 86;
    public static final int index15e = 15;
    public static final int index58c = 58;
    /**
     * index3i is the last int field. It is the ninth name for 3, and the arrays follow it.
     */
    public static final int index3i = 3;
    /**
     * Array fields are not compile-time constants. Callers read them through the field at run
     * time, and the first such read initializes the class, allocating every array below in one
     * step. final fixes only the reference: the elements can still be written, and all readers
     * share this one array, so a write is seen everywhere. This array has 29 elements, indices 0
     * to 28, rising from 2130903115 to 2130904321.
     */
    public static final int[] attrs2130903115 = {2130903115, 2130903122, 2130903123, 2130903374, 2130903375, 2130903376,
            2130903377, 2130903378, 2130903379, 2130903417, 2130903437, 2130903438, 2130903469, 2130903615, 2130903622,
            2130903628, 2130903629, 2130903633, 2130903651, 2130903674, 2130903798, 2130903925, 2130903977, 2130903984,
            2130903985, 2130904171, 2130904175, 2130904308, 2130904321};
    /**
     * This array has length 1, so only index 0 is valid. attrs16842931b has the same first element
     * but four entries.
     */
    public static final int[] attrs16842931 = {16842931};
    public static final int[] attrs16843071 = {16843071};
    /**
     * A zero-length array: a loop over it runs no times, and any index throws
     * ArrayIndexOutOfBoundsException. emptyAttrs, emptyAttrsB, emptyAttrsC and emptyAttrsD are
     * four separate objects, so == between them is false while Arrays.equals is true.
     */
    public static final int[] emptyAttrs = new int[0];
    /**
     * This array shares its first two elements, 2130903115 and 2130903122, with attrs2130903115,
     * then differs at index 2 (2130903288 here against 2130903123 there). It has six entries.
     */
    public static final int[] attrs2130903115b = {2130903115, 2130903122, 2130903288, 2130903615, 2130904175, 2130904321};
    public static final int[] attrs2130903505 = {2130903505, 2130903657};
    /**
     * The two smaller values come before the larger 2130903203 onward. Index 0 holds 16842994,
     * which also appears in attrs16842960d.
     */
    public static final int[] attrs16842994 = {16842994, 2130903203, 2130903204, 2130903787, 2130903788, 2130903921, 2130904062,
            2130904066};
    /**
     * The same six values appear in attrs16843036b, but the two fields are separate arrays, so
     * writing an element of one leaves the other unchanged.
     */
    public static final int[] attrs16843036 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The value at index 1, 16843161, is the first element of attrs16843161, which shows that one
     * number can sit at different positions in different arrays.
     */
    public static final int[] attrs16842960 = {16842960, 16843161};
    public static final int[] attrs16843161 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] attrs16843033 = {16843033, 2130904086, 2130904306, 2130904307};
    public static final int[] attrs16843074 = {16843074, 2130904301, 2130904302, 2130904303};
    public static final int[] attrs16842804 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * This array shares only its first element with attrs16842804. At index 1 it holds 2130903109,
     * where the other holds 16843117.
     */
    public static final int[] attrs16842804b = {16842804, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113,
            2130903450, 2130903451, 2130903452, 2130903453, 2130903455, 2130903456, 2130903457, 2130903458, 2130903473,
            2130903551, 2130903585, 2130903594, 2130903700, 2130903780, 2130904218, 2130904273};
    /**
     * A value's meaning to a reader of this array depends on its index. Inserting an entry shifts
     * every later one: adding a value before 2130903042, now at index 2, would move it to index 3.
     */
    public static final int[] attrs16842839 = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
            2130903078, 2130903087, 2130903088, 2130903089, 2130903090, 2130903108, 2130903178, 2130903196, 2130903197,
            2130903198, 2130903199, 2130903200, 2130903205, 2130903206, 2130903232, 2130903242, 2130903325, 2130903326,
            2130903327, 2130903329, 2130903330, 2130903331, 2130903332, 2130903349, 2130903351, 2130903361, 2130903389,
            2130903434, 2130903435, 2130903436, 2130903440, 2130903445, 2130903462, 2130903463, 2130903466, 2130903467,
            2130903468, 2130903628, 2130903644, 2130903783, 2130903784, 2130903785, 2130903786, 2130903789, 2130903790,
            2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903952, 2130903953,
            2130903954, 2130903976, 2130903978, 2130903997, 2130903999, 2130904000, 2130904001, 2130904036, 2130904037,
            2130904038, 2130904039, 2130904077, 2130904078, 2130904182, 2130904241, 2130904243, 2130904244, 2130904245,
            2130904247, 2130904248, 2130904249, 2130904250, 2130904261, 2130904262, 2130904323, 2130904324, 2130904326,
            2130904327, 2130904379, 2130904393, 2130904394, 2130904395, 2130904396, 2130904397, 2130904398, 2130904399,
            2130904400, 2130904401, 2130904402};
    public static final int[] attrs2130903091 = {2130903091};
    /**
     * The ten values are consecutive, so element i equals 2130903217 + i. For example, index 9
     * holds 2130903226.
     */
    public static final int[] attrs2130903217 = {2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222,
            2130903223, 2130903224, 2130903225, 2130903226};
    /**
     * Five entries. attrs16843173b keeps the same first element but has 16844052 as its second and
     * last.
     */
    public static final int[] attrs16843173 = {16843173, 16843551, 16844359, 2130903092, 2130903696};
    public static final int[] attrs16843015 = {16843015, 2130903201, 2130903207, 2130903208};
    /**
     * The first of five arrays beginning with 16842948 (no suffix, then b, c, d and e). They share
     * long stretches, such as the run starting at 2130903711, but are not copies of one another.
     */
    public static final int[] attrs16842948 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095,
            2130903096, 2130903155, 2130903156, 2130903157, 2130903228, 2130903369, 2130903370, 2130903449, 2130903562,
            2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
            2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903602,
            2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719,
            2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
            2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
            2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746,
            2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755,
            2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
            2130903766, 2130903769, 2130903776, 2130903913, 2130903914, 2130903960, 2130903969, 2130903974, 2130903990,
            2130903991, 2130903992, 2130904343, 2130904345, 2130904347, 2130904384};
    /**
     * At index 1 this array holds 16842965, where attrs16842948 has 16842960, so positions in the
     * two arrays do not line up.
     */
    public static final int[] attrs16842948b = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903155, 2130903156,
            2130903157, 2130903228, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903366, 2130903369,
            2130903370, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579,
            2130903580, 2130903602, 2130903703, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
            2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
            2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734,
            2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743,
            2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752,
            2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
            2130903763, 2130903764, 2130903765, 2130903766, 2130903769, 2130903770, 2130903776};
    public static final int[] attrs2130904002 = {2130904002, 2130904003, 2130904004, 2130904005};
    public static final int[] attrs2130903372 = {2130903372, 2130903973};
    /**
     * Compared with attrs16842948, this array lacks 2130903370 after 2130903369, and it adds
     * 2130903915 between 2130903914 and 2130903960.
     */
    public static final int[] attrs16842948c = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095,
            2130903096, 2130903155, 2130903156, 2130903157, 2130903228, 2130903369, 2130903449, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
            2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903602, 2130903711,
            2130903712, 2130903713, 2130903717, 2130903721, 2130903722, 2130903723, 2130903726, 2130903727, 2130903728,
            2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
            2130903740, 2130903745, 2130903746, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754,
            2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764,
            2130903765, 2130903766, 2130903769, 2130903776, 2130903913, 2130903914, 2130903915, 2130903960, 2130903969,
            2130903974, 2130903990, 2130903991, 2130903992, 2130904343, 2130904345, 2130904347, 2130904384};
    /**
     * Unlike attrs16842948, this array places 16843189 and 16843190 between 16843072 and 16843551.
     */
    public static final int[] attrs16842948d = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130903095, 2130903096, 2130903155, 2130903156, 2130903157, 2130903228, 2130903365,
            2130903369, 2130903370, 2130903430, 2130903449, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576,
            2130903577, 2130903578, 2130903579, 2130903580, 2130903602, 2130903711, 2130903712, 2130903713, 2130903714,
            2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723,
            2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903730, 2130903731, 2130903732, 2130903733,
            2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742,
            2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751,
            2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
            2130903763, 2130903764, 2130903765, 2130903766, 2130903769, 2130903776, 2130903913, 2130903914, 2130903960,
            2130903969, 2130903974, 2130903992, 2130904345, 2130904347};
    /**
     * The run 2130903411 to 2130903420 skips 2130903417. The eleventh and last entry, 2130903874,
     * stands apart from the run.
     */
    public static final int[] attrs2130903104 = {2130903104, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
            2130903416, 2130903418, 2130903419, 2130903420, 2130903874};
    public static final int[] attrs2130903101 = {2130903101, 2130903102, 2130903154, 2130903324, 2130903454, 2130903599,
            2130904076, 2130904289};
    /**
     * Seven consecutive values, so index 6 holds 2130903592.
     */
    public static final int[] attrs2130903586 = {2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591,
            2130903592};
    public static final int[] attrs16844082 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903584, 2130903593,
            2130903594, 2130903595, 2130904352};
    public static final int[] attrs16843165 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] attrs16843173b = {16843173, 16844052};
    public static final int[] attrs2130903094 = {2130903094, 2130903169, 2130903195, 2130903388, 2130903408, 2130903645,
            2130903646, 2130903647, 2130903648, 2130903942, 2130904018, 2130904019, 2130904026, 2130904386};
    /**
     * This array has 19 elements. Indices 1 to 11 hold the same values as indices 0 to 10 of
     * attrs16843552.
     */
    public static final int[] attrs16843551 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130903410, 2130903598, 2130903913, 2130903915,
            2130904343, 2130904345, 2130904347};
    /**
     * attrs16843551b and attrs16843551c share their first 16 entries, which skip 16843552 and
     * 16843553. They differ only in the last five: b runs 2130904388 to 2130904392, and c runs
     * 2130904387 to 2130904391.
     */
    public static final int[] attrs16843551b = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903410, 2130903598, 2130903913, 2130903915, 2130904345, 2130904347,
            2130904388, 2130904389, 2130904390, 2130904391, 2130904392};
    /**
     * Three more zero-length arrays. Each new int[0] creates a distinct object.
     */
    public static final int[] emptyAttrsB = new int[0];
    public static final int[] emptyAttrsC = new int[0];
    public static final int[] emptyAttrsD = new int[0];
    public static final int[] attrs2130903410 = {2130903410, 2130903449, 2130903598, 2130903693, 2130903915, 2130903960,
            2130903962, 2130903963, 2130903964, 2130903965, 2130904069, 2130904345};
    /**
     * Its 21 entries are equal to those of attrs16843551b except that the final run starts one
     * lower, at 2130904387.
     */
    public static final int[] attrs16843551c = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903410, 2130903598, 2130903913, 2130903915, 2130904345, 2130904347,
            2130904387, 2130904388, 2130904389, 2130904390, 2130904391};
    /**
     * Thirteen entries. Index 0 holds 2130903598, which also appears in attrs16843551 and its b
     * and c variants.
     */
    public static final int[] attrs2130903598 = {2130903598, 2130903915, 2130903916, 2130903917, 2130903934, 2130903936,
            2130903937, 2130904349, 2130904350, 2130904351, 2130904381, 2130904382, 2130904383};
    /**
     * This member of the 16842948 family goes straight from 16842948 to 16842996, without the
     * 16842960 and 16842972 that attrs16842948 holds at indices 1 and 2.
     */
    public static final int[] attrs16842948e = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130903155, 2130903156, 2130903157, 2130903228, 2130903369, 2130903370, 2130903602, 2130903711,
            2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720,
            2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
            2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738,
            2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903746, 2130903747, 2130903748,
            2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903758,
            2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903769,
            2130903776, 2130903866, 2130903870, 2130903879, 2130903883};
    /**
     * Index 1 holds 16842948, the value that starts the attrs16842948 family.
     */
    public static final int[] attrs16842927 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903438, 2130903443,
            2130903871, 2130904058};
    public static final int[] attrs16842931b = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs16843436 = {16843436, 16843437};
    public static final int[] attrs16842766 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Contains 16842766, 16842960, 16843156, 16843230 and 16843231 from attrs16842766, but not
     * 16843232, which heads that array's last entry.
     */
    public static final int[] attrs16842754 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903093, 2130903373,
            2130903639, 2130903640, 2130903933, 2130904056, 2130904329};
    public static final int[] attrs16842926 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130903982, 2130904165};
    /**
     * Six consecutive values, 2130903884 to 2130903889.
     */
    public static final int[] attrs2130903884 = {2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889};
    public static final int[] attrs2130903095 = {2130903095, 2130903096, 2130903449, 2130903912, 2130903914, 2130903960,
            2130903990, 2130903991, 2130903992, 2130904345};
    /**
     * Eight consecutive values, so element i equals 2130903902 + i.
     */
    public static final int[] attrs2130903902 = {2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907,
            2130903908, 2130903909};
    public static final int[] attrs2130903935 = {2130903935, 2130903938};
    /**
     * attrs16842901 and its b and c variants all begin 16842901, 16842902, 16842903. The fourth
     * entry is 16842904 here and in b, but 16843087 in c.
     */
    public static final int[] attrs16842901 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108,
            16843692, 16844085, 2130903175, 2130903176, 2130904028, 2130904256, 2130904257, 2130904258, 2130904259,
            2130904260, 2130904274, 2130904275, 2130904276, 2130904277, 2130904282, 2130904283, 2130904284, 2130904285};
    public static final int[] attrs2130903099 = {2130903099, 2130903409, 2130903703, 2130903890, 2130903913, 2130904060};
    public static final int[] attrs2130903425 = {2130903425, 2130903704};
    /**
     * Three consecutive values, 2130904215 to 2130904217.
     */
    public static final int[] attrs2130904215 = {2130904215, 2130904216, 2130904217};
    public static final int[] attrs2130903275 = {2130903275, 2130904214};
    public static final int[] attrs2130903107 = {2130903107, 2130903446, 2130903447, 2130903448, 2130903779, 2130903862, 2130903869,
            2130903918, 2130903928, 2130903940, 2130904017, 2130904080, 2130904081, 2130904082, 2130904083, 2130904084,
            2130904331, 2130904332, 2130904333};
    public static final int[] attrs16843126 = {16843126, 16843465, 2130903941};
    /**
     * A single-element array, valid only at index 0.
     */
    public static final int[] attrs2130904149 = {2130904149};
    public static final int[] attrs16842972 = {16842972, 16843551, 2130903745, 2130903913, 2130904384};
    public static final int[] attrs2130903943 = {2130903943, 2130903949};
    public static final int[] attrs16842970 = {16842970, 16843039, 16843296, 16843364, 2130903281, 2130903364, 2130903426,
            2130903601, 2130903641, 2130903702, 2130903993, 2130903994, 2130904034, 2130904035, 2130904170, 2130904179,
            2130904385};
    public static final int[] attrs16842930 = {16842930, 16843126, 16843131, 16843362, 2130903977};
    public static final int[] attrs16842960b = {16842960, 2130903371};
    /**
     * Holds the same six values as attrs16843036, in a separate array object.
     */
    public static final int[] attrs16843036b = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single element, 16843161, whereas attrs16843161 holds it followed by three more values.
     */
    public static final int[] attrs16843161b = {16843161};
    public static final int[] attrs2130903427 = {2130903427};
    public static final int[] attrs16843044 = {16843044, 16843045, 16843074, 2130904061, 2130904079, 2130904180, 2130904181,
            2130904183, 2130904295, 2130904296, 2130904297, 2130904334, 2130904341, 2130904342};
    public static final int[] attrs16842901b = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903585, 2130903594, 2130904218, 2130904273};
    public static final int[] attrs16842901c = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
            16843692, 2130903175, 2130903176, 2130904264, 2130904274, 2130904275};
    /**
     * Shares the run 2130903374 to 2130903379 with attrs2130903115, where those values occupy
     * indices 3 to 8.
     */
    public static final int[] attrs16842927b = {16842927, 16843072, 2130903202, 2130903313, 2130903314, 2130903374, 2130903375,
            2130903376, 2130903377, 2130903378, 2130903379, 2130903798, 2130903800, 2130903864, 2130903872, 2130903922,
            2130903923, 2130903977, 2130904171, 2130904173, 2130904174, 2130904308, 2130904312, 2130904313, 2130904314,
            2130904315, 2130904316, 2130904317, 2130904319, 2130904320};
    /**
     * Its first eleven entries equal attrs16843551 indices 1 to 11. For example, index 0 here and
     * index 1 there both hold 16843552. The twelfth entry is 2130904343.
     */
    public static final int[] attrs16843552 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130904343};
    public static final int[] attrs16842960c = {16842960, 2130903114, 2130903367, 2130903368, 2130903464, 2130903704,
            2130903910, 2130903960, 2130904143, 2130904344, 2130904346};
    public static final int[] attrs2130903371 = {2130903371, 2130904007, 2130904008, 2130904009, 2130904010};
    public static final int[] attrs16842752 = {16842752, 16842970, 2130903945, 2130903948, 2130904287};
    public static final int[] attrs16842964 = {16842964, 2130903124, 2130903125};
    /**
     * Three entries. The second, 16842994, is the first element of attrs16842994.
     */
    public static final int[] attrs16842960d = {16842960, 16842994, 16842995};
    public static final int[] attrs16842960e = {16842960, 2130903040, 2130903041, 2130903274, 2130903464, 2130903642, 2130903643,
            2130903910, 2130903915, 2130903939, 2130903960, 2130904044, 2130904344, 2130904369, 2130904380};
    /**
     * The last field, holding one value. 2130903366 also appears inside attrs16842948b, between
     * 2130903269 and 2130903369.
     */
    public static final int[] attrs2130903366 = {2130903366};
}
