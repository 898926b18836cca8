/*
 * One Bmob TryHair style. GreenDaoHelper caches lists of these as JSON, both by gender and type
 * and as the recommended list. The class exposes the try-on image, the two flags, and display
 * images split from one field.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobObject;

import isay.bmoblib.utils.SplitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型（Bmob表 TryHair）
 */
public class TryHair extends BmobObject {

    private String name;//发型类型，对应 TryHairType.type
    private int gender;//0女 1男
    private int sort;//排序
    /**
     * Field names are the keys of the JSON cache. Respelling recomment would make cached rows read
     * back as false.
     */
    private boolean recomment;//是否推荐
    private boolean home;//是否首页
    private String image;//展示图，多张以逗号分隔
    private String hair;//试戴用的发型图

    public int getGender() {
        return gender;
    }

    public String getHair() {
        return hair;
    }

    public boolean isRecomment() {
        return recomment;
    }

    public void setRecomment(boolean recomment) {
        this.recomment = recomment;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public List<String> getImageList() {
        List<String> list = SplitUtils.split(image);
        return list != null ? list : new ArrayList<>();
    }

    public String getImageFirst() {
        List<String> list = getImageList();
        // Returns null when there are no images.
        return list.size() > 0 ? list.get(0) : null;
    }
}
