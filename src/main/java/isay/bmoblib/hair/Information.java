/*
 * Maps one Bmob Information row and derives display values: a title that is never null, and image
 * addresses split from one field.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

import isay.bmoblib.utils.SplitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯（Bmob表 Information）
 */
public class Information extends BmobObject {

    private String type;//资讯分类，对应 InformationType.type
    private int sort;//排序
    private String title;//标题
    private String content;//内容
    private String image;//图片，多张以逗号分隔

    public String getTitle() {
        return title;
    }

    /**
     * 列表显示用的标题（无标题时为空串）
     */
    public String getTitleStr() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        // A null from SplitUtils becomes an empty list, so callers need no null check.
        List<String> list = SplitUtils.split(image);
        return list != null ? list : new ArrayList<>();
    }

    public String getImageFirst() {
        List<String> list = getImageList();
        // Returns null, not an empty string, when there are no images.
        return list.size() > 0 ? list.get(0) : null;
    }
}
