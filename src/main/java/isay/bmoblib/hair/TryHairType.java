/*
 * Serves both as a Bmob row and as the greenDAO entity of the local try_hair_type table. The same
 * objects fetched from the server are saved by GreenDaoHelper.saveHaiType and read back by
 * getHairType.
 */
package isay.bmoblib.hair;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import cn.bmob.v3.BmobObject;

/**
 * 发型类型（Bmob表 TryHairType，本地缓存表 try_hair_type）
 */
@Entity(nameInDb = "try_hair_type")
public class TryHairType extends BmobObject {

    private String type;//类型名称
    private int sort;//排序
    private String gender;//适用性别，如 "0,1"（0女 1男）
    @Id(autoincrement = true)
    private Long id;

    public TryHairType(String type, int sort, String gender, Long id) {
        this.type = type;
        this.sort = sort;
        this.gender = gender;
        this.id = id;
    }

    public TryHairType() {
    }

    /**
     * 是否适用该性别
     */
    public boolean has(int gender) {
        if (this.gender == null) {
            return false;
        }
        // For has(1) on gender "0, 1", the split gives "0" and " 1", and trimming lets "1" match.
        // A null or empty gender matches nothing.
        for (String g : this.gender.split(",")) {
            if (g.trim().equals(String.valueOf(gender))) {
                return true;
            }
        }
        return false;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
