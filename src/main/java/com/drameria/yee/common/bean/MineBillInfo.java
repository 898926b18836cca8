/*
 * Has only getters, so its values must be filled by something that writes the private fields
 * directly; otherwise they stay null and 0.
 */
package com.drameria.yee.common.bean;

/**
 * One paid order: its text (ending in the VIP length, e.g. "VIP-30天"), time (ms) and price.
 */
public class MineBillInfo {
    private String desc;
    private long time;
    private double price;

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }
}
