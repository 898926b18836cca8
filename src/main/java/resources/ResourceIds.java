/*
 * Holds two sets of public static final constants and no methods: 261 int positions named
 * attrIndex001 to attrIndex261, with values from 0 to 66, and 135 int arrays named attrIds001 to
 * attrIds135 that hold ids. No code here ties a position to an array, so a position only means
 * something against the one array it was counted in, and the same id can sit at different
 * positions in different arrays. Every non-empty array lists its ids in strictly ascending order
 * with no repeats. Inserting, removing or reordering an id moves every later entry of that array,
 * so each position counted against it must be recounted.
 */
package resources;

/**
 * Attribute index constants and arrays of attribute resource ids used when
 * reading styled attributes.
 */
public final class ResourceIds {

    /**
     * Each attrIndex value is a zero-based position, so a value n can only be read from an array
     * with more than n entries. attrIndex001 = 6 names the seventh entry, which exists in
     * attrIds001 (29 entries) but not in attrIds005 (6 entries, positions 0 to 5). All of these
     * are compile-time constants, so a class that reads one gets the number copied in when it is
     * compiled and keeps the old number until it is rebuilt.
     */
    public static final int attrIndex001 = 6;
    public static final int attrIndex002 = 10;
    public static final int attrIndex003 = 1;
    public static final int attrIndex004 = 5;
    public static final int attrIndex005 = 46;
    public static final int attrIndex006 = 17;
    /**
     * Same value as attrIndex001 but a separate constant. Changing one leaves the other at 6, and
     * which array each one is read against is decided by the code that uses it, not here.
     */
    public static final int attrIndex007 = 6;
    /**
     * At 61 this needs an array of at least 62 entries. Only attrIds018, attrIds035, attrIds036,
     * attrIds038, attrIds063 and attrIds125 are that long.
     */
    public static final int attrIndex008 = 61;
    /**
     * Zero is the first entry, as for the other constants set to 0, and is in range for every
     * array except attrIds004, which has no entries.
     */
    public static final int attrIndex009 = 0;
    public static final int attrIndex010 = 4;
    public static final int attrIndex011 = 18;
    public static final int attrIndex012 = 1;
    public static final int attrIndex013 = 0;
    public static final int attrIndex014 = 12;
    public static final int attrIndex015 = 4;
    public static final int attrIndex016 = 34;
    public static final int attrIndex017 = 7;
    public static final int attrIndex018 = 38;
    public static final int attrIndex019 = 54;
    public static final int attrIndex020 = 12;
    public static final int attrIndex021 = 2;
    public static final int attrIndex022 = 1;
    public static final int attrIndex023 = 4;
    /**
     * 65 is the second-largest position here, so the array needs at least 66 entries. In
     * attrIds125 (67 entries) it would be the next-to-last id, 2130904177.
     */
    public static final int attrIndex024 = 65;
    public static final int attrIndex025 = 4;
    public static final int attrIndex026 = 28;
    public static final int attrIndex027 = 1;
    public static final int attrIndex028 = 52;
    public static final int attrIndex029 = 51;
    public static final int attrIndex030 = 24;
    public static final int attrIndex031 = 6;
    public static final int attrIndex032 = 4;
    public static final int attrIndex033 = 28;
    public static final int attrIndex034 = 2;
    public static final int attrIndex035 = 26;
    public static final int attrIndex036 = 31;
    public static final int attrIndex037 = 39;
    public static final int attrIndex038 = 0;
    public static final int attrIndex039 = 11;
    public static final int attrIndex040 = 1;
    public static final int attrIndex041 = 0;
    public static final int attrIndex042 = 21;
    public static final int attrIndex043 = 22;
    public static final int attrIndex044 = 49;
    public static final int attrIndex045 = 1;
    public static final int attrIndex046 = 9;
    public static final int attrIndex047 = 9;
    public static final int attrIndex048 = 16;
    public static final int attrIndex049 = 25;
    public static final int attrIndex050 = 14;
    public static final int attrIndex051 = 4;
    public static final int attrIndex052 = 0;
    public static final int attrIndex053 = 5;
    public static final int attrIndex054 = 4;
    public static final int attrIndex055 = 39;
    public static final int attrIndex056 = 2;
    public static final int attrIndex057 = 14;
    public static final int attrIndex058 = 5;
    public static final int attrIndex059 = 0;
    public static final int attrIndex060 = 21;
    public static final int attrIndex061 = 7;
    public static final int attrIndex062 = 64;
    public static final int attrIndex063 = 40;
    public static final int attrIndex064 = 1;
    public static final int attrIndex065 = 1;
    public static final int attrIndex066 = 29;
    public static final int attrIndex067 = 15;
    public static final int attrIndex068 = 4;
    public static final int attrIndex069 = 1;
    public static final int attrIndex070 = 37;
    public static final int attrIndex071 = 1;
    public static final int attrIndex072 = 3;
    public static final int attrIndex073 = 2;
    public static final int attrIndex074 = 31;
    public static final int attrIndex075 = 3;
    public static final int attrIndex076 = 6;
    public static final int attrIndex077 = 45;
    public static final int attrIndex078 = 40;
    public static final int attrIndex079 = 23;
    public static final int attrIndex080 = 1;
    public static final int attrIndex081 = 7;
    public static final int attrIndex082 = 1;
    public static final int attrIndex083 = 55;
    public static final int attrIndex084 = 7;
    public static final int attrIndex085 = 0;
    public static final int attrIndex086 = 5;
    public static final int attrIndex087 = 3;
    public static final int attrIndex088 = 1;
    public static final int attrIndex089 = 10;
    public static final int attrIndex090 = 3;
    public static final int attrIndex091 = 0;
    public static final int attrIndex092 = 19;
    public static final int attrIndex093 = 1;
    public static final int attrIndex094 = 0;
    public static final int attrIndex095 = 9;
    public static final int attrIndex096 = 13;
    public static final int attrIndex097 = 20;
    public static final int attrIndex098 = 25;
    public static final int attrIndex099 = 15;
    public static final int attrIndex100 = 35;
    public static final int attrIndex101 = 5;
    public static final int attrIndex102 = 27;
    public static final int attrIndex103 = 16;
    public static final int attrIndex104 = 4;
    public static final int attrIndex105 = 36;
    public static final int attrIndex106 = 11;
    public static final int attrIndex107 = 10;
    public static final int attrIndex108 = 2;
    public static final int attrIndex109 = 0;
    public static final int attrIndex110 = 0;
    public static final int attrIndex111 = 1;
    public static final int attrIndex112 = 2;
    public static final int attrIndex113 = 34;
    public static final int attrIndex114 = 9;
    public static final int attrIndex115 = 6;
    public static final int attrIndex116 = 1;
    public static final int attrIndex117 = 6;
    public static final int attrIndex118 = 13;
    public static final int attrIndex119 = 20;
    public static final int attrIndex120 = 8;
    public static final int attrIndex121 = 29;
    public static final int attrIndex122 = 48;
    public static final int attrIndex123 = 5;
    /**
     * 66 is the largest position in the class. In attrIds125, whose last position is 66, it
     * selects the final id 2130904178, and one more entry anywhere before that id would move it to
     * position 67.
     */
    public static final int attrIndex124 = 66;
    public static final int attrIndex125 = 2;
    public static final int attrIndex126 = 44;
    public static final int attrIndex127 = 9;
    public static final int attrIndex128 = 2;
    public static final int attrIndex129 = 0;
    public static final int attrIndex130 = 27;
    public static final int attrIndex131 = 41;
    public static final int attrIndex132 = 4;
    public static final int attrIndex133 = 4;
    public static final int attrIndex134 = 0;
    public static final int attrIndex135 = 2;
    public static final int attrIndex136 = 37;
    public static final int attrIndex137 = 8;
    public static final int attrIndex138 = 17;
    public static final int attrIndex139 = 3;
    public static final int attrIndex140 = 62;
    public static final int attrIndex141 = 12;
    public static final int attrIndex142 = 1;
    public static final int attrIndex143 = 2;
    public static final int attrIndex144 = 23;
    public static final int attrIndex145 = 8;
    public static final int attrIndex146 = 0;
    public static final int attrIndex147 = 16;
    public static final int attrIndex148 = 8;
    public static final int attrIndex149 = 4;
    public static final int attrIndex150 = 2;
    public static final int attrIndex151 = 19;
    public static final int attrIndex152 = 11;
    public static final int attrIndex153 = 7;
    public static final int attrIndex154 = 7;
    public static final int attrIndex155 = 15;
    public static final int attrIndex156 = 0;
    public static final int attrIndex157 = 17;
    public static final int attrIndex158 = 6;
    public static final int attrIndex159 = 6;
    public static final int attrIndex160 = 8;
    public static final int attrIndex161 = 1;
    public static final int attrIndex162 = 0;
    public static final int attrIndex163 = 19;
    public static final int attrIndex164 = 30;
    public static final int attrIndex165 = 2;
    public static final int attrIndex166 = 50;
    public static final int attrIndex167 = 0;
    public static final int attrIndex168 = 14;
    public static final int attrIndex169 = 18;
    public static final int attrIndex170 = 2;
    public static final int attrIndex171 = 42;
    public static final int attrIndex172 = 0;
    public static final int attrIndex173 = 43;
    public static final int attrIndex174 = 5;
    public static final int attrIndex175 = 1;
    /**
     * Like every value from 42 upward in this block, 56 lies beyond the end of all arrays except
     * the six with more than 62 entries, since the next longest array, attrIds026, ends at
     * position 41.
     */
    public static final int attrIndex176 = 56;
    public static final int attrIndex177 = 47;
    public static final int attrIndex178 = 3;
    public static final int attrIndex179 = 36;
    public static final int attrIndex180 = 24;
    public static final int attrIndex181 = 20;
    public static final int attrIndex182 = 22;
    public static final int attrIndex183 = 12;
    public static final int attrIndex184 = 3;
    public static final int attrIndex185 = 35;
    public static final int attrIndex186 = 0;
    public static final int attrIndex187 = 7;
    public static final int attrIndex188 = 8;
    public static final int attrIndex189 = 1;
    public static final int attrIndex190 = 7;
    public static final int attrIndex191 = 10;
    public static final int attrIndex192 = 3;
    public static final int attrIndex193 = 15;
    public static final int attrIndex194 = 59;
    public static final int attrIndex195 = 53;
    public static final int attrIndex196 = 9;
    public static final int attrIndex197 = 1;
    public static final int attrIndex198 = 3;
    public static final int attrIndex199 = 33;
    public static final int attrIndex200 = 32;
    public static final int attrIndex201 = 5;
    public static final int attrIndex202 = 7;
    public static final int attrIndex203 = 8;
    public static final int attrIndex204 = 14;
    public static final int attrIndex205 = 32;
    public static final int attrIndex206 = 11;
    public static final int attrIndex207 = 3;
    public static final int attrIndex208 = 0;
    public static final int attrIndex209 = 13;
    public static final int attrIndex210 = 30;
    public static final int attrIndex211 = 8;
    public static final int attrIndex212 = 0;
    public static final int attrIndex213 = 19;
    public static final int attrIndex214 = 60;
    public static final int attrIndex215 = 2;
    public static final int attrIndex216 = 0;
    public static final int attrIndex217 = 0;
    public static final int attrIndex218 = 2;
    public static final int attrIndex219 = 0;
    public static final int attrIndex220 = 0;
    public static final int attrIndex221 = 1;
    public static final int attrIndex222 = 1;
    public static final int attrIndex223 = 0;
    public static final int attrIndex224 = 7;
    public static final int attrIndex225 = 14;
    public static final int attrIndex226 = 9;
    public static final int attrIndex227 = 16;
    public static final int attrIndex228 = 20;
    public static final int attrIndex229 = 2;
    public static final int attrIndex230 = 8;
    public static final int attrIndex231 = 6;
    public static final int attrIndex232 = 2;
    public static final int attrIndex233 = 1;
    public static final int attrIndex234 = 41;
    public static final int attrIndex235 = 1;
    public static final int attrIndex236 = 2;
    public static final int attrIndex237 = 10;
    public static final int attrIndex238 = 18;
    public static final int attrIndex239 = 6;
    public static final int attrIndex240 = 63;
    public static final int attrIndex241 = 3;
    public static final int attrIndex242 = 9;
    public static final int attrIndex243 = 10;
    public static final int attrIndex244 = 0;
    public static final int attrIndex245 = 33;
    public static final int attrIndex246 = 26;
    public static final int attrIndex247 = 0;
    public static final int attrIndex248 = 13;
    public static final int attrIndex249 = 3;
    public static final int attrIndex250 = 0;
    public static final int attrIndex251 = 5;
    public static final int attrIndex252 = 6;
    public static final int attrIndex253 = 2;
    public static final int attrIndex254 = 2;
    public static final int attrIndex255 = 12;
    public static final int attrIndex256 = 5;
    public static final int attrIndex257 = 1;
    public static final int attrIndex258 = 11;
    public static final int attrIndex259 = 0;
    public static final int attrIndex260 = 9;
    /**
     * The last position constant. 1 is the second entry, so the array it is read against needs at
     * least two ids, which rules out single-id arrays such as attrIds002, attrIds003 and
     * attrIds024.
     */
    public static final int attrIndex261 = 1;

    /**
     * 29 ids at positions 0 to 28. The id 2130903615 sits at position 13 here, after 2130903115,
     * 2130903122, 2130903123, the six ids 2130903374 to 2130903379, and then 2130903417,
     * 2130903437, 2130903438 and 2130903469. attrIds005 holds the same id at position 3, so a
     * position counted here cannot be reused there.
     */
    public static final int[] attrIds001 = {
        2130903115, 2130903122, 2130903123, 2130903374, 2130903375, 2130903376, 2130903377,
        2130903378, 2130903379, 2130903417, 2130903437, 2130903438, 2130903469, 2130903615, 2130903622,
        2130903628, 2130903629, 2130903633, 2130903651, 2130903674, 2130903798, 2130903925, 2130903977,
        2130903984, 2130903985, 2130904171, 2130904175, 2130904308, 2130904321
    };

    /**
     * A single id, so 0 is its only valid position. The same id 16842931 also opens attrIds040,
     * attrIds065 and attrIds096, so position 0 selects it in all four arrays.
     */
    public static final int[] attrIds002 = {
        16842931
    };

    /**
     * Single id 16843071, at position 0 here and in attrIds025 but at position 3 in attrIds125, 4
     * in attrIds128 and 11 in attrIds035. Positions belong to an array, not to an id.
     */
    public static final int[] attrIds003 = {
        16843071
    };

    /**
     * Holds no ids, so its length is 0 and no position, not even 0, lies inside it. Reading any
     * element from it directly throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIds004 = {
    };

    /**
     * Six ids: five shared with attrIds001, plus 2130903288. Only three ids come before 2130903615
     * here, so it sits at position 3 rather than 13.
     */
    public static final int[] attrIds005 = {
        2130903115, 2130903122, 2130903288, 2130903615, 2130904175, 2130904321
    };

    /**
     * Two ids at positions 0 and 1, so any attrIndex value above 1 falls outside it.
     */
    public static final int[] attrIds006 = {
        2130903505, 2130903657
    };

    /**
     * Eight ids at positions 0 to 7. The adjacent ids 2130903203 and 2130903204 sit at positions 1
     * and 2, after the one smaller id at 0.
     */
    public static final int[] attrIds007 = {
        16842994, 2130903203, 2130903204, 2130903787, 2130903788, 2130903921, 2130904062, 2130904066
    };

    /**
     * Same six ids in the same order as attrIds116, but each array initializer builds its own
     * array. The two fields therefore refer to different objects: == between them is false while
     * Arrays.equals is true. final fixes only the reference, so an element written through one
     * field is seen by every reader of that field and not by the other.
     */
    public static final int[] attrIds008 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ids. 16843161 is at position 1 here but at position 0 in attrIds010 and attrIds117.
     */
    public static final int[] attrIds009 = {
        16842960, 16843161
    };

    /**
     * Four ids starting with 16843161, followed by the three consecutive ids 16843849 to 16843851
     * at positions 1 to 3.
     */
    public static final int[] attrIds010 = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ids: three smaller ones at positions 0 to 2, then five larger ones beginning with
     * 2130903469 at position 3.
     */
    public static final int[] attrIds011 = {
        16842964, 16843919, 16844096, 2130903469, 2130903506, 2130903777, 2130903778, 2130904156
    };

    public static final int[] attrIds012 = {
        2130904150, 2130904151, 2130904153, 2130904154
    };

    /**
     * Three consecutive ids, 2130903771 to 2130903773, so position n holds 2130903771 + n for n
     * from 0 to 2.
     */
    public static final int[] attrIds013 = {
        2130903771, 2130903772, 2130903773
    };

    public static final int[] attrIds014 = {
        16843033, 2130904086, 2130904306, 2130904307
    };

    public static final int[] attrIds015 = {
        16843074, 2130904301, 2130904302, 2130904303
    };

    /**
     * Seven ids. 16842804 at position 0 also opens attrIds017, attrIds026, attrIds081, attrIds126
     * and attrIds128.
     */
    public static final int[] attrIds016 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 22 ids at positions 0 to 21. Its last two, 2130904218 and 2130904273, are also the last two
     * of attrIds123, but they sit at positions 20 and 21 here and at 14 and 15 there.
     */
    public static final int[] attrIds017 = {
        16842804, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903450, 2130903451,
        2130903452, 2130903453, 2130903455, 2130903456, 2130903457, 2130903458, 2130903473, 2130903551,
        2130903585, 2130903594, 2130903700, 2130903780, 2130904218, 2130904273
    };

    /**
     * The longest array here: 127 ids at positions 0 to 126, so every attrIndex value (at most 66)
     * lies inside it. Two smaller ids open it, followed by runs such as 2130903042 to 2130903054
     * at positions 2 to 14. Adding one id near the start would shift more than a hundred later
     * positions.
     */
    public static final int[] attrIds018 = {
        16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
        2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
        2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
        2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
        2130903073, 2130903074, 2130903078, 2130903087, 2130903088, 2130903089, 2130903090, 2130903108,
        2130903178, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903205, 2130903206,
        2130903232, 2130903242, 2130903325, 2130903326, 2130903327, 2130903329, 2130903330, 2130903331,
        2130903332, 2130903349, 2130903351, 2130903361, 2130903389, 2130903434, 2130903435, 2130903436,
        2130903440, 2130903445, 2130903462, 2130903463, 2130903466, 2130903467, 2130903468, 2130903628,
        2130903644, 2130903783, 2130903784, 2130903785, 2130903786, 2130903789, 2130903790, 2130903791,
        2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903952, 2130903953,
        2130903954, 2130903976, 2130903978, 2130903997, 2130903999, 2130904000, 2130904001, 2130904036,
        2130904037, 2130904038, 2130904039, 2130904077, 2130904078, 2130904182, 2130904241, 2130904243,
        2130904244, 2130904245, 2130904247, 2130904248, 2130904249, 2130904250, 2130904261, 2130904262,
        2130904323, 2130904324, 2130904326, 2130904327, 2130904379, 2130904393, 2130904394, 2130904395,
        2130904396, 2130904397, 2130904398, 2130904399, 2130904400, 2130904401, 2130904402
    };

    /**
     * Twelve ids at positions 0 to 11. The adjacent ids 2130903129 to 2130903131 fill positions 3
     * to 5.
     */
    public static final int[] attrIds019 = {
        2130903116, 2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903630,
        2130903631, 2130903865, 2130903932, 2130904377, 2130904378
    };

    /**
     * Nine ids: one smaller id at position 0 and eight larger ones, with 2130904335, 2130904338
     * and 2130904340 at positions 6 to 8.
     */
    public static final int[] attrIds020 = {
        16843065, 2130903620, 2130903652, 2130903880, 2130904055, 2130904057, 2130904335,
        2130904338, 2130904340
    };

    /**
     * Twelve ids. The five consecutive ids 2130903523 to 2130903527 fill positions 2 to 6, and
     * 2130903944, 2130903946 and 2130903947 close the array at 9 to 11; attrIds023 and attrIds057
     * also hold those three.
     */
    public static final int[] attrIds021 = {
        2130903124, 2130903469, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903623,
        2130903924, 2130903944, 2130903946, 2130903947
    };

    public static final int[] attrIds022 = {
        16843072, 2130903668
    };

    /**
     * 22 ids. Every id of attrIds057 also appears here in one unbroken stretch, but shifted:
     * 2130903821 is at position 0 there and at 13 here, because thirteen ids come before it in
     * this array.
     */
    public static final int[] attrIds023 = {
        16843039, 16843040, 16843840, 2130903124, 2130903160, 2130903161, 2130903162, 2130903163,
        2130903164, 2130903166, 2130903167, 2130903168, 2130903600, 2130903821, 2130903822, 2130903823,
        2130903944, 2130903946, 2130903947, 2130903950, 2130904045, 2130904048
    };

    public static final int[] attrIds024 = {
        2130903091
    };

    /**
     * 13 ids. It holds five of the seven ids from 2130903380 to 2130903386, skipping 2130903382
     * and 2130903385. So 2130903383 is at position 10 here but at position 3 in attrIds110, which
     * holds all seven.
     */
    public static final int[] attrIds025 = {
        16843071, 16843072, 2130903209, 2130903210, 2130903211, 2130903213, 2130903214, 2130903215,
        2130903380, 2130903381, 2130903383, 2130903384, 2130903386
    };

    /**
     * 42 ids at positions 0 to 41, the longest array apart from the six with more than 62 entries.
     * Any attrIndex value of 42 or more is outside it.
     */
    public static final int[] attrIds026 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903235, 2130903236,
        2130903240, 2130903241, 2130903243, 2130903244, 2130903245, 2130903247, 2130903248, 2130903249,
        2130903250, 2130903251, 2130903252, 2130903253, 2130903258, 2130903259, 2130903260, 2130903262,
        2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287, 2130903483,
        2130903621, 2130903634, 2130903638, 2130904016, 2130904045, 2130904048, 2130904059, 2130904263,
        2130904278
    };

    /**
     * Seven ids. It shares 2130904041 and 2130904068 with attrIds072; they are at positions 4 and
     * 6 here and at positions 1 and 2 there.
     */
    public static final int[] attrIds027 = {
        2130903234, 2130903254, 2130903255, 2130903256, 2130904041, 2130904067, 2130904068
    };

    public static final int[] attrIds028 = {
        2130903653, 2130903655, 2130903656
    };

    public static final int[] attrIds029 = {
        2130903277, 2130903280
    };

    public static final int[] attrIds030 = {
        2130903278, 2130903853, 2130904042
    };

    /**
     * 23 ids at positions 0 to 22. The ids 2130903508 through 2130903515 are consecutive and fill
     * positions 4 to 11.
     */
    public static final int[] attrIds031 = {
        2130903316, 2130903317, 2130903318, 2130903387, 2130903508, 2130903509, 2130903510,
        2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903522, 2130903596, 2130903868,
        2130904030, 2130904032, 2130904157, 2130904308, 2130904310, 2130904311, 2130904318, 2130904322
    };

    public static final int[] attrIds032 = {
        2130903709, 2130903710
    };

    /**
     * Five ids: three smaller ones, then 2130903092 and 2130903696 at positions 3 and 4.
     */
    public static final int[] attrIds033 = {
        16843173, 16843551, 16844359, 2130903092, 2130903696
    };

    public static final int[] attrIds034 = {
        16843015, 2130903201, 2130903207, 2130903208
    };

    /**
     * 124 ids at positions 0 to 123. This array, attrIds036, attrIds038 and attrIds063 share a
     * long run from 2130903711 upward, but not entry for entry: 2130903730 is at position 74 here
     * and at 77 in attrIds038. A position counted in one of these arrays therefore cannot be
     * carried over to another.
     */
    public static final int[] attrIds035 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095, 2130903096,
        2130903155, 2130903156, 2130903157, 2130903228, 2130903369, 2130903370, 2130903449, 2130903562,
        2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
        2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579,
        2130903580, 2130903602, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
        2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724,
        2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732,
        2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
        2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748,
        2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756,
        2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
        2130903766, 2130903769, 2130903776, 2130903913, 2130903914, 2130903960, 2130903969, 2130903974,
        2130903990, 2130903991, 2130903992, 2130904343, 2130904345, 2130904347, 2130904384
    };

    /**
     * 115 ids at positions 0 to 114. Unlike attrIds035 it holds nothing above 2130903776, which is
     * its last entry.
     */
    public static final int[] attrIds036 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903155, 2130903156, 2130903157,
        2130903228, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903366, 2130903369,
        2130903370, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
        2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577,
        2130903578, 2130903579, 2130903580, 2130903602, 2130903703, 2130903711, 2130903712, 2130903713,
        2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721,
        2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
        2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
        2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745,
        2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753,
        2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
        2130903763, 2130903764, 2130903765, 2130903766, 2130903769, 2130903770, 2130903776
    };

    /**
     * Two ids at positions 0 and 1.
     */
    public static final int[] attrIds037 = {
        2130903372, 2130903973
    };

    /**
     * 122 ids at positions 0 to 121. Besides what it shares with attrIds035, it holds 16843189,
     * 16843190, 2130903365 and 2130903430, which is part of why shared ids land at different
     * positions in the two arrays.
     */
    public static final int[] attrIds038 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903095, 2130903096, 2130903155, 2130903156, 2130903157, 2130903228, 2130903365, 2130903369,
        2130903370, 2130903430, 2130903449, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
        2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
        2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903602, 2130903711, 2130903712,
        2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720,
        2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
        2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
        2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745,
        2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903753, 2130903754,
        2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763,
        2130903764, 2130903765, 2130903766, 2130903769, 2130903776, 2130903913, 2130903914, 2130903960,
        2130903969, 2130903974, 2130903992, 2130904345, 2130904347
    };

    public static final int[] attrIds039 = {
        2130903695, 2130904155
    };

    /**
     * Seven ids: 16842931 at position 0 and six larger ids after it.
     */
    public static final int[] attrIds040 = {
        16842931, 2130903706, 2130903707, 2130903708, 2130903757, 2130903767, 2130903768
    };

    /**
     * Eleven ids. 2130903411 to 2130903416 are consecutive at positions 1 to 6, then 2130903418 to
     * 2130903420 fill 7 to 9, and 2130903874 is last at 10.
     */
    public static final int[] attrIds041 = {
        2130903104, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
        2130903418, 2130903419, 2130903420, 2130903874
    };

    public static final int[] attrIds042 = {
        2130903101, 2130903102, 2130903154, 2130903324, 2130903454, 2130903599, 2130904076,
        2130904289
    };

    /**
     * A single id, 2130903469, which many arrays share at different positions: 12 in attrIds001, 3
     * in attrIds011, 1 in attrIds021 and 4 in attrIds046.
     */
    public static final int[] attrIds043 = {
        2130903469
    };

    /**
     * Six ids, with 2130903469 at position 1.
     */
    public static final int[] attrIds044 = {
        2130903315, 2130903469, 2130903516, 2130903621, 2130904059, 2130904063
    };

    public static final int[] attrIds045 = {
        2130903158, 2130903159
    };

    /**
     * 17 ids at positions 0 to 16, with 2130904045 and 2130904048 at 13 and 14.
     */
    public static final int[] attrIds046 = {
        16842766, 2130903124, 2130903125, 2130903177, 2130903469, 2130903483, 2130903528, 2130903529,
        2130903621, 2130903632, 2130903867, 2130903983, 2130904016, 2130904045, 2130904048, 2130904059,
        2130904374
    };

    /**
     * Holds only 2130903158, which is also position 0 of attrIds045.
     */
    public static final int[] attrIds047 = {
        2130903158
    };

    public static final int[] attrIds048 = {
        2130903685, 2130903781
    };

    /**
     * Seven consecutive ids from 2130903586 to 2130903592, so position n holds 2130903586 + n; for
     * n = 4 that is 2130903590.
     */
    public static final int[] attrIds049 = {
        2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592
    };

    /**
     * Ten ids: five smaller ones at positions 0 to 4, then 2130903584, 2130903593, 2130903594,
     * 2130903595 and 2130904352 at 5 to 9.
     */
    public static final int[] attrIds050 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903584, 2130903593, 2130903594,
        2130903595, 2130904352
    };

    public static final int[] attrIds051 = {
        16843017, 16843264, 2130903597
    };

    /**
     * Three ids. attrIds053 holds the same ids without 16842960, so 16842961 is at position 2 here
     * and at 1 there.
     */
    public static final int[] attrIds052 = {
        16842755, 16842960, 16842961
    };

    public static final int[] attrIds053 = {
        16842755, 16842961
    };

    /**
     * Twelve ids at positions 0 to 11, ending with the four consecutive ids 16844048 to 16844051
     * at 8 to 11.
     */
    public static final int[] attrIds054 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static final int[] attrIds055 = {
        16843173, 16844052
    };

    public static final int[] attrIds056 = {
        2130903094, 2130903169, 2130903195, 2130903388, 2130903408, 2130903645, 2130903646,
        2130903647, 2130903648, 2130903942, 2130904018, 2130904019, 2130904026, 2130904386
    };

    /**
     * Seven ids. All of them appear in attrIds023 in the same order, at positions 13 to 19 there
     * instead of 0 to 6 here.
     */
    public static final int[] attrIds057 = {
        2130903821, 2130903822, 2130903823, 2130903944, 2130903946, 2130903947, 2130903950
    };

    /**
     * 19 ids at positions 0 to 18. Entries 1 to 11 here are the same ids as entries 0 to 10 of
     * attrIds129, which starts at 16843552 rather than 16843551.
     */
    public static final int[] attrIds058 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903410, 2130903598, 2130903913, 2130903915, 2130904343, 2130904345,
        2130904347
    };

    /**
     * 21 ids. attrIds061 has the same length and the same first 16 ids, but its tail runs
     * 2130904387 to 2130904391 where this one runs 2130904388 to 2130904392. So 2130904388 is at
     * position 16 here and at 17 there.
     */
    public static final int[] attrIds059 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903410, 2130903598, 2130903913, 2130903915, 2130904345, 2130904347, 2130904388,
        2130904389, 2130904390, 2130904391, 2130904392
    };

    /**
     * Twelve ids. 2130903962 to 2130903965 are consecutive at positions 6 to 9.
     */
    public static final int[] attrIds060 = {
        2130903410, 2130903449, 2130903598, 2130903693, 2130903915, 2130903960, 2130903962, 2130903963,
        2130903964, 2130903965, 2130904069, 2130904345
    };

    public static final int[] attrIds061 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903410, 2130903598, 2130903913, 2130903915, 2130904345, 2130904347, 2130904387,
        2130904388, 2130904389, 2130904390, 2130904391
    };

    /**
     * 13 ids at positions 0 to 12. It ends in two consecutive runs: 2130904349 to 2130904351 at 7
     * to 9, and 2130904381 to 2130904383 at 10 to 12.
     */
    public static final int[] attrIds062 = {
        2130903598, 2130903915, 2130903916, 2130903917, 2130903934, 2130903936, 2130903937,
        2130904349, 2130904350, 2130904351, 2130904381, 2130904382, 2130904383
    };

    /**
     * 76 ids at positions 0 to 75; of the six arrays with more than 62 entries, only attrIds125 is
     * shorter. Unlike attrIds035 it has no 2130903745, so 2130903746 follows 2130903744 directly.
     */
    public static final int[] attrIds063 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903155, 2130903156, 2130903157, 2130903228, 2130903369, 2130903370, 2130903602, 2130903711,
        2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719,
        2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727,
        2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735,
        2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743,
        2130903744, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752,
        2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761,
        2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903769, 2130903776, 2130903866,
        2130903870, 2130903879, 2130903883
    };

    /**
     * Nine ids. 16842948 is at position 1 here, while it opens attrIds035, attrIds036, attrIds038,
     * attrIds063, attrIds105 and attrIds134 at position 0.
     */
    public static final int[] attrIds064 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903438, 2130903443, 2130903871,
        2130904058
    };

    /**
     * Four ids, starting with 16842931 as attrIds002 and attrIds040 do.
     */
    public static final int[] attrIds065 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] attrIds066 = {
        2130903650, 2130903654
    };

    public static final int[] attrIds067 = {
        16843436, 16843437
    };

    public static final int[] attrIds068 = {
        2130903117, 2130903118, 2130903119, 2130903120
    };

    /**
     * Six consecutive ids from 2130903825 to 2130903830, so position n holds 2130903825 + n.
     */
    public static final int[] attrIds069 = {
        2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830
    };

    public static final int[] attrIds070 = {
        16843296, 2130904064, 2130904065
    };

    /**
     * 21 ids at positions 0 to 20. 16843191 to 16843194 at positions 1 to 4 are the same four ids
     * that open attrIds074 at 0 to 3.
     */
    public static final int[] attrIds071 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124, 2130903125,
        2130903396, 2130903469, 2130903633, 2130903635, 2130903636, 2130903637, 2130903639, 2130903640,
        2130904016, 2130904045, 2130904048, 2130904158, 2130904159
    };

    public static final int[] attrIds072 = {
        2130903233, 2130904041, 2130904068
    };

    public static final int[] attrIds073 = {
        16843277, 2130903421, 2130903422, 2130903423, 2130903424, 2130903930, 2130903998,
        2130904407, 2130904408, 2130904409
    };

    public static final int[] attrIds074 = {
        16843191, 16843192, 16843193, 16843194, 2130903666, 2130903678, 2130903679, 2130903686,
        2130903687, 2130903691
    };

    /**
     * 13 ids. It ends with 2130904158 and 2130904159, which also close attrIds071 and attrIds110.
     */
    public static final int[] attrIds075 = {
        16843237, 2130903212, 2130903235, 2130903237, 2130903238, 2130903239, 2130903240,
        2130904016, 2130904045, 2130904048, 2130904152, 2130904158, 2130904159
    };

    /**
     * Three ids. attrIds078 is this array without 2130903227, so 2130904375 is at position 2 here
     * and at 1 there; attrIds120 holds it alone at 0.
     */
    public static final int[] attrIds076 = {
        2130903207, 2130903227, 2130904375
    };

    public static final int[] attrIds077 = {
        2130903439, 2130903441, 2130903442, 2130903444, 2130903701
    };

    public static final int[] attrIds078 = {
        2130903207, 2130904375
    };

    public static final int[] attrIds079 = {
        2130904045, 2130904048
    };

    /**
     * Three ids. attrIds081 differs only in its first id, so 16844159 and 2130903780 are at
     * positions 1 and 2 in both.
     */
    public static final int[] attrIds080 = {
        16843958, 16844159, 2130903780
    };

    public static final int[] attrIds081 = {
        16842804, 16844159, 2130903780
    };

    public static final int[] attrIds082 = {
        2130903279, 2130903694
    };

    public static final int[] attrIds083 = {
        2130903799, 2130903801, 2130903924, 2130904172, 2130904309
    };

    public static final int[] attrIds084 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 ids at positions 0 to 22, with 2130903639 and 2130903640 at 18 and 19.
     */
    public static final int[] attrIds085 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903093, 2130903373,
        2130903639, 2130903640, 2130903933, 2130904056, 2130904329
    };

    public static final int[] attrIds086 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903982,
        2130904165
    };

    /**
     * Six consecutive ids from 2130903884 to 2130903889, so position n holds 2130903884 + n.
     */
    public static final int[] attrIds087 = {
        2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889
    };

    public static final int[] attrIds088 = {
        2130903095, 2130903096, 2130903449, 2130903912, 2130903914, 2130903960, 2130903990,
        2130903991, 2130903992, 2130904345
    };

    public static final int[] attrIds089 = {
        2130903935, 2130903938
    };

    public static final int[] attrIds090 = {
        2130903099, 2130903409, 2130903703, 2130903890, 2130903913, 2130904060
    };

    public static final int[] attrIds091 = {
        2130903425, 2130903704
    };

    public static final int[] attrIds092 = {
        2130904215, 2130904216, 2130904217
    };

    public static final int[] attrIds093 = {
        16843093, 16843097, 16843173, 2130903820, 2130904045
    };

    public static final int[] attrIds094 = {
        2130903124, 2130903469, 2130903664, 2130903665, 2130903670, 2130903671, 2130903675,
        2130903676, 2130903677, 2130903689, 2130903690, 2130903691, 2130903699, 2130903872
    };

    public static final int[] attrIds095 = {
        2130903614, 2130903673, 2130903873, 2130903944, 2130903950
    };

    /**
     * 35 ids at positions 0 to 34. 2130903677 through 2130903684 run consecutively at positions 16
     * to 23.
     */
    public static final int[] attrIds096 = {
        16842931, 16842964, 16842973, 16843039, 2130903180, 2130903441, 2130903442, 2130903460,
        2130903469, 2130903614, 2130903665, 2130903667, 2130903669, 2130903670, 2130903671, 2130903672,
        2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
        2130903688, 2130903691, 2130903692, 2130903872, 2130904045, 2130904048, 2130904166, 2130904167,
        2130904168, 2130904169, 2130904330
    };

    public static final int[] attrIds097 = {
        2130903275, 2130904214
    };

    /**
     * 19 ids. 2130904080 to 2130904084 are consecutive at positions 11 to 15.
     */
    public static final int[] attrIds098 = {
        2130903107, 2130903446, 2130903447, 2130903448, 2130903779, 2130903862, 2130903869,
        2130903918, 2130903928, 2130903940, 2130904017, 2130904080, 2130904081, 2130904082, 2130904083,
        2130904084, 2130904331, 2130904332, 2130904333
    };

    public static final int[] attrIds099 = {
        16843126, 16843465, 2130903941
    };

    public static final int[] attrIds100 = {
        2130904149
    };

    public static final int[] attrIds101 = {
        16842972, 16843551, 2130903745, 2130903913, 2130904384
    };

    public static final int[] attrIds102 = {
        2130903853
    };

    public static final int[] attrIds103 = {
        2130903881, 2130904376
    };

    public static final int[] attrIds104 = {
        2130903943, 2130903949
    };

    public static final int[] attrIds105 = {
        16842948, 16842987, 16842993, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534,
        2130903705, 2130904015, 2130904074, 2130904142
    };

    public static final int[] attrIds106 = {
        2130903658
    };

    public static final int[] attrIds107 = {
        2130903165
    };

    /**
     * 17 ids at positions 0 to 16, with four smaller ids at 0 to 3 before the larger ones.
     */
    public static final int[] attrIds108 = {
        16842970, 16843039, 16843296, 16843364, 2130903281, 2130903364, 2130903426, 2130903601,
        2130903641, 2130903702, 2130903993, 2130903994, 2130904034, 2130904035, 2130904170, 2130904179,
        2130904385
    };

    /**
     * Ten ids from 2130903391 to 2130903401, skipping 2130903396. Positions 0 to 4 hold 2130903391
     * + n and positions 5 to 9 hold 2130903392 + n; for n = 7 that is 2130903399.
     */
    public static final int[] attrIds109 = {
        2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903397, 2130903398,
        2130903399, 2130903400, 2130903401
    };

    /**
     * Eleven ids. Positions 0 to 6 are the seven consecutive ids 2130903380 to 2130903386.
     */
    public static final int[] attrIds110 = {
        2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386,
        2130904045, 2130904048, 2130904158, 2130904159
    };

    /**
     * 22 ids at positions 0 to 21. 2130904290 to 2130904294 fill positions 9 to 13.
     */
    public static final int[] attrIds111 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903603, 2130903604, 2130903697, 2130903698,
        2130904290, 2130904291, 2130904292, 2130904293, 2130904294, 2130904298, 2130904299, 2130904300,
        2130904304, 2130904335, 2130904336, 2130904337, 2130904339
    };

    public static final int[] attrIds112 = {
        2130904071, 2130904072, 2130904073
    };

    public static final int[] attrIds113 = {
        16843039, 2130903076, 2130903097, 2130903121, 2130903124, 2130903125, 2130903469, 2130903863
    };

    public static final int[] attrIds114 = {
        16842930, 16843126, 16843131, 16843362, 2130903977
    };

    public static final int[] attrIds115 = {
        16842960, 2130903371
    };

    /**
     * A separate array with the same six ids as attrIds008, so the two compare equal by content
     * but not by reference.
     */
    public static final int[] attrIds116 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * A single id, 16843161, which also appears at position 1 of attrIds009 and position 0 of
     * attrIds010.
     */
    public static final int[] attrIds117 = {
        16843161
    };

    public static final int[] attrIds118 = {
        2130903427
    };

    public static final int[] attrIds119 = {
        16843044, 16843045, 16843074, 2130904061, 2130904079, 2130904180, 2130904181, 2130904183,
        2130904295, 2130904296, 2130904297, 2130904334, 2130904341, 2130904342
    };

    public static final int[] attrIds120 = {
        2130904375
    };

    public static final int[] attrIds121 = {
        16842754, 16842994, 16843087
    };

    /**
     * 26 ids at positions 0 to 25. 2130904184 to 2130904205 are consecutive at positions 0 to 21,
     * so position n up to 21 holds 2130904184 + n. After them, 2130904207, 2130904209, 2130904210
     * and 2130904211 fill 22 to 25.
     */
    public static final int[] attrIds122 = {
        2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904189, 2130904190, 2130904191,
        2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197, 2130904198, 2130904199,
        2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904207, 2130904209,
        2130904210, 2130904211
    };

    /**
     * 16 ids at positions 0 to 15. The six smaller ids at 0 to 5 run from 16842901 to 16842907,
     * with 16842905 not among them.
     */
    public static final int[] attrIds123 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903585, 2130903594, 2130904218, 2130904273
    };

    public static final int[] attrIds124 = {
        2130904268
    };

    /**
     * 67 ids at positions 0 to 66, the shortest array long enough for every attrIndex value; 66 is
     * its last position. 2130903184 to 2130903194 are consecutive at positions 7 to 17.
     */
    public static final int[] attrIds125 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903184, 2130903185,
        2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193,
        2130903194, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903475,
        2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903484, 2130903485, 2130903486,
        2130903487, 2130903488, 2130903489, 2130903490, 2130903507, 2130903616, 2130903617, 2130903618,
        2130903619, 2130903624, 2130903625, 2130903626, 2130903627, 2130903955, 2130903956, 2130903957,
        2130903958, 2130903959, 2130903970, 2130903971, 2130903972, 2130903979, 2130903980, 2130903981,
        2130904045, 2130904048, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904176,
        2130904177, 2130904178
    };

    public static final int[] attrIds126 = {
        16842804, 2130903481, 2130903482
    };

    /**
     * 30 ids at positions 0 to 29. 2130903374 to 2130903379 at positions 5 to 10 are the same run
     * that fills positions 3 to 8 of attrIds001.
     */
    public static final int[] attrIds127 = {
        16842927, 16843072, 2130903202, 2130903313, 2130903314, 2130903374, 2130903375, 2130903376,
        2130903377, 2130903378, 2130903379, 2130903798, 2130903800, 2130903864, 2130903872, 2130903922,
        2130903923, 2130903977, 2130904171, 2130904173, 2130904174, 2130904308, 2130904312, 2130904313,
        2130904314, 2130904315, 2130904316, 2130904317, 2130904319, 2130904320
    };

    public static final int[] attrIds128 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903124
    };

    public static final int[] attrIds129 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130904343
    };

    /**
     * Eleven ids: 16842960 at position 0, and 2130904344 and 2130904346 at 9 and 10.
     */
    public static final int[] attrIds130 = {
        16842960, 2130903114, 2130903367, 2130903368, 2130903464, 2130903704, 2130903910,
        2130903960, 2130904143, 2130904344, 2130904346
    };

    public static final int[] attrIds131 = {
        2130903371, 2130904007, 2130904008, 2130904009, 2130904010
    };

    /**
     * Five ids: 16842752 and 16842970 at positions 0 and 1, then three larger ids.
     */
    public static final int[] attrIds132 = {
        16842752, 16842970, 2130903945, 2130903948, 2130904287
    };

    /**
     * Three ids. Its last two, 2130903124 and 2130903125, are also positions 1 and 2 of attrIds046
     * and positions 4 and 5 of attrIds113.
     */
    public static final int[] attrIds133 = {
        16842964, 2130903124, 2130903125
    };

    /**
     * Only 16842948, the same id found at position 0 of attrIds035, attrIds036, attrIds038,
     * attrIds063 and attrIds105.
     */
    public static final int[] attrIds134 = {
        16842948
    };

    /**
     * The last array: 16842960, 16842994 and 16842995 at positions 0 to 2. Any attrIndex value
     * above 2 falls outside it.
     */
    public static final int[] attrIds135 = {
        16842960, 16842994, 16842995
    };
}
