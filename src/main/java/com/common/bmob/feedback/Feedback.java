/*
 * A Bmob row with no getters: it is only built and saved, never read back here.
 */
package com.common.bmob.feedback;

import cn.bmob.v3.BmobObject;

/**
 * A user's feedback (Bmob table Feedback): the app, who, the text, a picture link and a contact.
 */
public class Feedback extends BmobObject {
    private String appId;
    private String userId;
    private String userTag;
    private String userGroup;
    private String content;
    private String imageUrl;
    private String contact;
    private String other;

    /**
     * The argument order matches report(). Swapping two String arguments still compiles but puts
     * the values in the wrong fields.
     */
    public Feedback(String appId, String userId, String userTag, String userGroup, String content,
                    String imageUrl, String contact, String other) {
        this.appId = appId;
        this.userId = userId;
        this.userTag = userTag;
        this.userGroup = userGroup;
        this.content = content;
        this.imageUrl = imageUrl;
        this.contact = contact;
        this.other = other;
    }
}
