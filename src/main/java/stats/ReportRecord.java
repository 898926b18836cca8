/*
 * Holds the measurements of one request: timestamps for its create, prepare, send, buffer, request
 * and ack phases, byte counters, the response and request objects, and identifying strings. The
 * millis getters turn pairs of timestamps into durations through elapsedMillis, and
 * getTransferBytes gives the byte figure that ReportBucket sums.
 */
package stats;

import time.DateUtils;

import java.util.Date;

import org.json.JSONObject;

import http.Response2;

import protocol.ResponseBody;

/**
 * Report 一个单元，其中包含request的各个阶段信息
 */
public class ReportRecord extends TimedRecord {

    /**
     * 请求时间
     */
    public Date createTime = null;

    /**
     * 发送时间
     */
    public Date sentTime = null;

    /**
     * 响应时间
     */
    public Date ackTime = null;

    /**
     * 请求开始时间
     */
    public Date requestStart = null;

    /**
     * 请求结束时间
     */
    public Date requestEnd = null;

    /**
     * 预请求开始时间
     */
    public Date prepareStart = null;

    /**
     * 预请求结束时间
     */
    public Date prepareEnd = null;

    /**
     * 发送结束时间
     */
    public Date sendEnd = null;

    /**
     * 缓存开始时间
     */
    public Date bufferStart = null;

    /**
     * 缓存结束时间
     */
    public Date bufferEnd = null;

    /**
     * 本包数据量
     */
    public long payloadBytes = 0;

    /**
     * 发送量
     */
    public long sentBytes = 0;

    /**
     * 接收量
     */
    public long receivedBytes = 0;

    /**
     * 缓存数据量
     */
    public long cachedBytes = 0;

    /**
     * 等待发送数据量
     */
    public long queuedBytes = 0;

    /**
     * 响应码
     */
    public Integer code = null;

    /**
     * 验证结果
     */
    public String verdict = null;

    /**
     * 响应体
     */
    public ResponseBody response = null;

    /**
     * 请求体
     */
    public Response2 request = null;

    /**
     * 通道
     */
    public String channel = null;

    /**
     * 会话 ID
     */
    public String sessionId = null;

    /**
     * 跟踪 ID
     */
    public String traceId = null;

    /**
     * 父项
     */
    public ReportRecord parent = null;

    /**
     * 类型
     */
    public String type = "customized";

    /**
     * 状态
     */
    public String status = "unknown";

    /**
     * 标签
     */
    public String tag = null;

    public ReportRecord getParent() {
        return parent;
    }

    public void setParent(ReportRecord parent) {
        this.parent = parent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setSentTime(Date sentTime) {
        this.sentTime = sentTime;
    }

    public void setAckTime(Date ackTime) {
        this.ackTime = ackTime;
    }

    public void setRequestStart(Date requestStart) {
        this.requestStart = requestStart;
    }

    public void setRequestEnd(Date requestEnd) {
        this.requestEnd = requestEnd;
    }

    public void setPrepareStart(Date prepareStart) {
        this.prepareStart = prepareStart;
    }

    public void setPrepareEnd(Date prepareEnd) {
        this.prepareEnd = prepareEnd;
    }

    public void setSendEnd(Date sendEnd) {
        this.sendEnd = sendEnd;
    }

    public void setBufferStart(Date bufferStart) {
        this.bufferStart = bufferStart;
    }

    public void setBufferEnd(Date bufferEnd) {
        this.bufferEnd = bufferEnd;
    }

    /**
     * Stays 0 until setResponse receives a non-null response.
     */
    public long getPayloadBytes() {
        return payloadBytes;
    }

    public void setQueuedBytes(long queuedBytes) {
        this.queuedBytes = queuedBytes;
    }

    public void setCachedBytes(long cachedBytes) {
        this.cachedBytes = cachedBytes;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public void setReceivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getVerdict() {
        return verdict;
    }

    public void setVerdict(String verdict) {
        this.verdict = verdict;
    }

    public ResponseBody getResponse() {
        return response;
    }

    /**
     * Stores response.copy() and sets payloadBytes to the character length of the headers
     * serialized as JSON plus the body's byte length. For example, headers serializing to
     * {"a":"b"} (9 chars) with a 100-byte body give 109. A null response leaves both the stored
     * response and payloadBytes unchanged.
     */
    public void setResponse(ResponseBody response) {
        if (response != null) {
            this.response = response.copy();

            long jsonSize = 0;
            if (response.headers != null) {
                jsonSize = new JSONObject(response.headers).toString().length();
            }
            long bytesSize = 0;
            if (response.body != null) {
                bytesSize = response.body.length;
            }

            this.payloadBytes = jsonSize + bytesSize;
        }
    }


    public Response2 getRequest() {
        return request;
    }

    public void setRequest(Response2 request) {
        this.request = request;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public long getPrepareMillis() {
        return elapsedMillis(prepareStart, prepareEnd);
    }

    public long getRequestMillis() {
        return elapsedMillis(requestStart, requestEnd);
    }

    /**
     * Starts at prepareEnd, since there is no separate send-start stamp, so it covers the span
     * from the end of preparation to the end of sending.
     */
    public long getSendMillis() {
        return elapsedMillis(prepareEnd, sendEnd);
    }

    public long getBufferMillis() {
        return elapsedMillis(bufferStart, bufferEnd);
    }

    /**
     * Runs from sendEnd to ackTime.
     */
    public long getAckMillis() {
        return elapsedMillis(sendEnd, ackTime);
    }

    /**
     * Runs from createTime to sentTime.
     */
    public long getQueueMillis() {
        return elapsedMillis(createTime, sentTime);
    }

    /**
     * Final, so no subclass can change how the phase getters measure a span.
     */
    public final long elapsedMillis(Date start, Date end) {
        return DateUtils.duration(start, end);
    }

    /**
     * 发送数据量
     */
    public Long getTransferBytes() {
        // Returns the smaller of sent plus received bytes and payloadBytes. For example, 40 sent
        // and 80 received with a payload of 100 give 100. Before any response is set the payload
        // is 0, so a record with positive traffic reports 0.
        long xfer = sentBytes + receivedBytes;
        long total = getPayloadBytes();

        if (xfer > total) {
            return total;
        } else {
            return xfer;
        }
    }

    /**
     * 缓存数据量
     */
    public Long getPendingBytes() {
        // A negative sum is clamped to 0; for example, cached -5 and queued 2 give 0.
        long temp = cachedBytes + queuedBytes;
        if (temp < 0) {
            temp = 0;
        }

        return temp;
    }

    public Long getCost() {
        // Passes transfer plus pending bytes together with the span between startTime and endTime,
        // which is 0 until both are marked.
        return DateUtils.calculateSpeed(getTransferBytes() + getPendingBytes(), getElapsedMillis());
    }

    public boolean isForSure() {
        // Both checks are substring matches, so one verdict containing both words satisfies
        // isForSure and isMaybe alike.
        return verdict != null && verdict.contains("forsure");
    }

    public boolean isMaybe() {
        return verdict != null && verdict.contains("maybe");
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
