/*
 * Collects the ReportRecords of one region, identified by the regionId in parentInfo's zone info.
 * Records arrive through addRecords, or by merging another bucket of the same region, which also
 * widens this bucket's time span. getSize and getCount summarize the records for ReportGroup.
 */
package stats;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import protocol.RequestInfo;

/**
 * 记录一槽record集合
 */
public class ReportBucket extends TimedRecord {

    /**
     * 包
     */
    public List<ReportRecord> records = new CopyOnWriteArrayList<>();

    public final RequestInfo parentInfo;

    public ReportBucket(RequestInfo parentInfo) {
        this.parentInfo = parentInfo;
    }

    /**
     * 合并两个桶
     */
    public void mergeBucket(ReportBucket another) {
        if (another == null) {
            return;
        }

        // A merge happens only when both buckets have a non-null regionId, another has records,
        // and the two regionIds are equal; in any other case this bucket stays unchanged.
        if (another.parentInfo == null
                || another.parentInfo.getZoneInfo() == null
                || another.parentInfo.getZoneInfo().regionId == null) {
            return;
        }

        if (this.parentInfo == null
                || this.parentInfo.getZoneInfo() == null
                || this.parentInfo.getZoneInfo().regionId == null) {
            return;
        }

        List<ReportRecord> newRecords = another.records;
        if (newRecords == null || newRecords.size() == 0) {
            return;
        }

        if (!another.parentInfo.getZoneInfo().getRegionId().equals(this.parentInfo.getZoneInfo().getRegionId())) {
            return;
        }

        // update start time
        if (startTime != null
                && another.startTime != null
                && startTime.getTime() > another.startTime.getTime()) {
            // Keeps the earlier start: for example, 2000 ms here and 1000 ms there gives 1000. If
            // either start is null, nothing changes.
            startTime = another.startTime;
        }

        // update end time
        if (endTime != null
                && another.endTime != null
                && endTime.getTime() < another.endTime.getTime()) {
            // Likewise keeps the later of the two ends, and only when both are set.
            endTime = another.endTime;
        }

        addRecords(newRecords);
    }

    /**
     * 添加数据集
     */
    public void addRecords(List<ReportRecord> candidates) {
        if (candidates == null || candidates.size() == 0) {
            return;
        }

        for (ReportRecord record : candidates) {
            if (record != null) {
                // Null candidates are skipped, so this method never adds a null to records.
                records.add(record);
            }
        }
    }

    /**
     * 所有包大小
     */
    public Long getSize() {
        if (records.isEmpty()) {
            return 0L;
        }

        // Sums each record's getTransferBytes, which is capped by that record's payload size
        // rather than being raw sent plus received bytes.
        long total = 0;
        for (ReportRecord record : records) {
            if (record != null) {
                total += record.getTransferBytes();
            }
        }

        return total;
    }

    /**
     * 包数量
     */
    public Integer getCount() {
        return records.size();
    }


    /**
     * 获取最后一个 record
     */
    public ReportRecord getLastRecord() {
        int count = records.size();
        if (count < 1) {
            return null;
        }

        int pos = count - 1;
        return records.get(pos);
    }
}
