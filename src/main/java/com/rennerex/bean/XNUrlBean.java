/*
 * Pairs an integer tag with a real-time URL and a delayed URL. The constructor sets all three, and
 * each has a plain getter and setter with no checks, so null URLs are accepted and kept.
 */
package com.rennerex.bean;

public class XNUrlBean {
    private int tag;  //地址类型
    private String realTimeUrl; //实时地址
    private String delayTimeUr; //延时地址


    public XNUrlBean(int tag, String realTimeUrl, String delayTimeUr) {
        this.tag = tag;
        this.realTimeUrl = realTimeUrl;
        this.delayTimeUr = delayTimeUr;
    }

    public String getRealTimeUrl() {
        return realTimeUrl;
    }

    public void setRealTimeUrl(String realTimeUrl) {
        this.realTimeUrl = realTimeUrl;
    }

    public String getDelayTimeUr() {
        return delayTimeUr;
    }

    public void setDelayTimeUr(String delayTimeUr) {
        this.delayTimeUr = delayTimeUr;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
