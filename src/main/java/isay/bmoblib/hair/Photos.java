/*
 * One Bmob Photos row whose image field is split into a list. A null from SplitUtils gives an
 * empty list, and getImageFirst then returns null.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

import isay.bmoblib.utils.SplitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型照片（Bmob表 Photos）
 */
public class Photos extends BmobObject {

    private int type;//0女士 1男士 2儿童
    private int sort;//排序
    private String image;//图片，多张以逗号分隔

    public List<String> getImageList() {
        List<String> list = SplitUtils.split(image);
        return list != null ? list : new ArrayList<>();
    }

    public String getImageFirst() {
        List<String> list = getImageList();
        return list.size() > 0 ? list.get(0) : null;
    }
}
