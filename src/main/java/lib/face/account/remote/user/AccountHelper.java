/*
 * Delegates account work to this app's helpers. refresh asks VipManager for the VIP end time with
 * no callback, and unregister passes its flag and callback to ServerTimeUtils.initServerTimeMs.
 */
package lib.face.account.remote.user;

import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.zhpan.idea.net.common.HttpListener;

/**
 * The signed-in account on the server, joined to this version: the account's VIP time comes from
 * VipManager, removal is the server call this version's SetActivity makes before it signs out.
 */
public class AccountHelper {

    /**
     * Reads the account's VIP end time from its orders on the server (nothing when signed out).
     */
    public static void refresh() {
        // Passing null means nothing here is told when the answer arrives.
        VipManager.getVipEndTimeByServer(null);
    }

    /**
     * Asks the server; the callback signs the account out when it answers.
     */
    public static void unregister(boolean force, HttpListener<Long> callback) {
        ServerTimeUtils.initServerTimeMs(force, callback);
    }
}
