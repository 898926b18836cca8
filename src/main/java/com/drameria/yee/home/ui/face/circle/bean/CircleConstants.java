/*
 * Each list kind carries a fixed code from 0 to 2. getType returns that explicit code, so
 * reordering the constants does not change it, unlike ordinal().
 */
package com.drameria.yee.home.ui.face.circle.bean;

/**
 * The moment lists: newest first, this month's best scores, the user's own.
 */
public enum CircleConstants {
    TYPE_NEWEST_LIST(0),
    TYPE_SCORE_LIST(1),
    TYPE_MINE_LIST(2);

    private final int type;

    CircleConstants(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
