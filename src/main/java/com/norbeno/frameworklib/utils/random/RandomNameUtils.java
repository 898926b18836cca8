/*
 * Builds a random display name by joining one entry from each of three word tables, and builds a
 * random 100x100 avatar URL.
 */
package com.norbeno.frameworklib.utils.random;

import java.util.Random;

public class RandomNameUtils {

    private static final String[] FIRST = new String[]{"", "小", "大", "王", "天", "蓝", "q", "wx", "1", "色", "菜", "白", "红", "kk"};
    private static final String[] LAST = new String[]{"", "天", "kk", "米", "喵", "安", "中", "色", "xx", "惠", "子才", "木木", "脉脉", "灵124"};
    private static final String[] END = new String[]{"", "a", "雷", "米", "a", "宝宝", "爸爸", "青涩", "萝莉", "地主", "才子", "秀秀", "彩", "不败"};

    public static String getName() {
        Random random = new Random();
        // type is 0, 1 or 2 and forces one of the three parts to index 0, the empty entry. For
        // example, type 1 leaves LAST at index 0, so the name is FIRST[x] + END[y]. The other two
        // parts may still land on their own empty entry, so the result can be an empty string.
        int type = random.nextInt(3) % 3;
        int first = 0;
        if (type != 0) {
            first = random.nextInt(FIRST.length);
        }
        int last = 0;
        if (type != 1) {
            last = random.nextInt(LAST.length);
        }
        int end = 0;
        if (type != 2) {
            end = random.nextInt(END.length);
        }
        return FIRST[first] + LAST[last] + END[end];
    }

    public static String getRandomAvatar() {
        // The image id is drawn from 0 to 999.
        return String.format("https://i.picsum.photos/id/%d/100/100.jpg", new Random().nextInt(1000));
    }
}
