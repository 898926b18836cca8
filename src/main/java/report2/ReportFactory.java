/*
 * Hands callers a report API: each create method returns null for a null context, and otherwise
 * the shared getInstance client from either the report package or report2. defaultToken always
 * returns null.
 */
package report2;

import android.content.Context;

/**
 * 工厂方法
 */
public class ReportFactory {

    /**
     * 创建一个API对象
     */
    public static report.ReportApi createLegacyApi(Context ctx, String apiKey) {
        if (ctx == null) {
            return null;
        }

        return report.ReportClient.getInstance(ctx, apiKey);
    }


    /**
     * 创建一个API对象
     */
    public static ReportApi createReportApi(Context ctx, String apiKey) {
        if (ctx == null) {
            return null;
        }

        return ReportClient.getInstance(ctx, apiKey);
    }


    public static String defaultToken() {
        return null;
    }
}
