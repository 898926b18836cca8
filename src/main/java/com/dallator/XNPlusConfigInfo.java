/*
 * Holds configuration values in private fields, where appId, productName and marketName start
 * empty and the rest start null; appId is the only one exposed.
 */
package com.dallator;

import java.util.List;

public final class XNPlusConfigInfo {
    private String appId = "";
    private String productName = "";
    private String marketName = "";
    private String xnid;
    private String user_id;
    private String longitude;
    private String latitude;
    private String network_type;
    private String ua;
    private List<Class> activityBlacklist;

    public String getAppId() {
        return appId;
    }
}
