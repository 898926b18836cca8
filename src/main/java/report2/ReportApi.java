/*
 * Contract for sending reports: logCollect sends a JSON log string and answers with a success
 * flag, while submitReport sends a data report and returns its result.
 */
package report2;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportApi {

    /**
     * 日志收集
     */
    boolean logCollect(String json) throws JSONException;

    /**
     * 数据上传
     */
    DataReportResult submitReport(DataReportRequest req) throws InterruptedException;
}
