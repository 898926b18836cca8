/*
 * Maps one row of the Bmob AppConfig table to four strings. Rows are told apart by type, and
 * GreenDaoHelper caches lists of them as JSON.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

/**
 * APP配置（Bmob表 AppConfig），如 type 为 "share" 的分享配置
 */
public class AppConfig extends BmobObject {

    /**
     * Field names are the keys of that JSON cache. Renaming a field makes cached rows read back
     * with that field null.
     */
    private String type;
    private String title;
    private String describe;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
