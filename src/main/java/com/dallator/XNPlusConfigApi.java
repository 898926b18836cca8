/*
 * Process-wide singleton with chained configuration setters, each returning this same instance,
 * plus build and setDebug, which return nothing and so end a chain.
 */
package com.dallator;

import android.app.Application;

import java.util.List;

public final class XNPlusConfigApi {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile XNPlusConfigApi sInstance;

    public static XNPlusConfigApi getInstance() {
        if (sInstance == null) {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each creating one.
            synchronized (XNPlusConfigApi.class) {
                if (sInstance == null) {
                    sInstance = new XNPlusConfigApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private XNPlusConfigApi() {

    }


    private XNPlusConfigInfo getConfigInfo() {
        return null;
    }

    public void build(Application application) {

    }
    public XNPlusConfigApi setAppId(String token) {
        return this;
    }

    public XNPlusConfigApi setProductName(String name) {
        return this;
    }

    public XNPlusConfigApi setMarketName(String name) {
        return this;
    }

    public XNPlusConfigApi setXnid(String xnid) {
        return this;
    }

    public XNPlusConfigApi setUserId(String userId) {
        return this;
    }

    public XNPlusConfigApi setLongitude(String longitude) {
        return this;
    }

    public XNPlusConfigApi setLatitude(String latitude) {
        return this;
    }

    public XNPlusConfigApi setUa(String ua) {
        return this;
    }

    public XNPlusConfigApi setBlacklistActivity(List<Class> classes) {
        return this;
    }

    public void setDebug(boolean debug) {

    }

    public XNPlusConfigApi setAppendReportUrl(XNPlusTag tag, String paramName, String value) {
        return this;
    }
}
