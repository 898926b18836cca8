/*
 * One Bmob InformationType row, exposing only its type name.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

/**
 * 资讯分类（Bmob表 InformationType）
 */
public class InformationType extends BmobObject {

    private String type;//分类名称

    public String getType() {
        return type;
    }
}
