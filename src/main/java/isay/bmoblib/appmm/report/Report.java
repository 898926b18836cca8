/*
 * Carries one report as a Bmob object. ReportBmobHelper fills its four strings and saves them as a
 * row of the Report table; the accessors only read and write the fields.
 */
package isay.bmoblib.appmm.report;

import cn.bmob.v3.BmobObject;

/**
 * 举报记录（Bmob表 Report）
 */
public class Report extends BmobObject {

    /**
     * Taken as the caller passes it; nothing here checks it.
     */
    private String userId;
    private String contact;//联系方式
    private String content;//举报原因
    private String other;//补充说明

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
