/*
 * Sends logs and data reports through two RPC service proxies that the constructor creates.
 * getInstance hands out one shared client. logCollect calls the bug-track service on the caller's
 * thread. submitReport starts a ReportTask thread with this client and the request, then polls the
 * static lastResult until it is set or the wait runs out. setLastResult and getDataReportService
 * are static hooks that give code outside the instance access to the service and the result.
 */
package report2;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.io.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one shared static lastResult, so submitReport calls on the instance wait for each other.
 */
public class ReportClient implements ReportApi {

    /**
     * Cleared before each submission and set through setLastResult; volatile so the polling loop
     * sees a write made on another thread.
     */
    public static volatile DataReportResult lastResult = null;
    public static ReportClient instance = null;

    public x factory = null;

    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ReportClient(Context ctx, String gateway) {
        ab clientConfig = new ab();
        clientConfig.a(gateway);

        factory = new h(ctx);
        bugTrackService = factory.a(BugTrackMessageService.class, clientConfig);
        dataReportService = factory.a(DataReportService.class, clientConfig);
    }

    /**
     * Creates the client lazily; later calls return the first instance and ignore their context
     * and gateway.
     */
    public synchronized static ReportClient getInstance(Context ctx, String gateway) {
        if (instance == null) {
            instance = new ReportClient(ctx, gateway);
        }

        return instance;
    }

    @Override
    public boolean logCollect(String json) throws JSONException {
        if (StringUtils.isEmpty(json)) {
            return false;
        }

        boolean result = false;
        if (bugTrackService == null) {
            return result;
        }

        String output = null;
        // Any failure of the remote call is swallowed, leaving output null so the method returns
        // false.
        try {
            output = bugTrackService.logCollect(StringUtils.encode(json));
        } catch (Throwable ignore) {}

        if (StringUtils.isEmpty(output)) {
            return false;
        }

        // The reply must be JSON whose "success" value is a boolean; malformed JSON throws
        // JSONException to the caller.
        JSONObject jsonOutput = new JSONObject(output);
        result = (Boolean) jsonOutput.get("success");

        return result;
    }

    @Override
    public synchronized DataReportResult submitReport(DataReportRequest req) throws InterruptedException {
        if (req == null) {
            return null;
        }
        if (dataReportService == null) {
            return lastResult;
        }

        // Cleared before the task starts so the wait below can't return a result left by an
        // earlier call.
        lastResult = null;

        // 新开线程
        Thread t = new Thread(new ReportTask(this, req));
        t.start();

        // 超时时间
        int waiting = 50 * 6000;
        while (lastResult == null && waiting >= 0) {
            Thread.sleep(50);
            waiting -= 50;
        }

        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    public static DataReportService getDataReportService(ReportClient client) {
        return client.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }
}
