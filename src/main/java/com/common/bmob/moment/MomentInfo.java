/*
 * A Bmob row model for a published result. The six-argument constructor fills it for
 * MomentBmobHelper.save, while the empty constructor gives an unfilled instance such as the delete
 * handle. Only getters exist, so nothing here changes a row after construction.
 */
package com.common.bmob.moment;

import cn.bmob.v3.BmobObject;

/**
 * A published face result (Bmob table MomentInfo): who, the picture's name, the result as JSON
 * and its score.
 */
public class MomentInfo extends BmobObject {
    private String userId;
    private String account;
    private String nickName;
    private String userAvatar;
    private String imageName;
    private String scoreInfo;
    private double score;

    /**
     * Leaves every field at its default; MomentBmobHelper.delete uses such an instance with only
     * an objectId.
     */
    public MomentInfo() {
    }

    public MomentInfo(String userId, String account, String nickName, String imageName,
                      String scoreInfo, double score) {
        this.userId = userId;
        this.account = account;
        this.nickName = nickName;
        this.imageName = imageName;
        this.scoreInfo = scoreInfo;
        this.score = score;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the same nickName field as getNickName.
     */
    public String getUserNick() {
        return nickName;
    }

    /**
     * No constructor here sets it, so it is null unless a stored row carries a value.
     */
    public String getUserAvatar() {
        return userAvatar;
    }

    public String getImageName() {
        return imageName;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }

    public double getScore() {
        return score;
    }
}
