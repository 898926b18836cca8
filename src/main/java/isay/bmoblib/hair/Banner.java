/*
 * A Bmob Banner row with only a type and a sort order, and no accessors.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

/**
 * 发型Banner（Bmob表 Banner）
 */
public class Banner extends BmobObject {

    private int type;//类型，发型为1
    private int sort;//排序
}
