/*
 * Groups ReportBuckets by region. addBucket stores the first bucket seen for each regionId and
 * merges later buckets of that region into it, while keys preserves the order in which regions
 * first appeared, for getLastBucket. The totals walk every stored bucket. currentBucket is simply
 * the bucket most recently passed to setCurrentBucket.
 */
package stats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import protocol.RequestInfo;

public class ReportGroup extends TimedRecord {

    /**
     * 分组名
     */
    public String name = null;

    /**
     * 当前
     */
    public ReportBucket currentBucket;

    /**
     * keys
     */
    public List<String> keys = new CopyOnWriteArrayList<>();

    /**
     * Map iteration order is not insertion order, which is why keys tracks the order; addBucket
     * writes both together.
     */
    public Map<String, ReportBucket> buckets = new ConcurrentHashMap<>();

    public ArrayList<RequestInfo> infos;

    public ReportGroup(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * 汇总所有提交REPORT，统计分析
     */
    public Long getTotalSize() {
        long total = 0;
        for (String key : buckets.keySet()) {
            // The null check covers a key that disappears between the keySet walk and the get.
            ReportBucket b = buckets.get(key);
            if (b != null) {
                total += b.getSize();
            }
        }

        return total;
    }

    /**
     * 汇总所有条报告
     */
    public Long getTotalCount() {
        long total = 0;
        for (String key : buckets.keySet()) {
            ReportBucket b = buckets.get(key);
            if (b != null) {
                total += b.getCount();
            }
        }

        return total;
    }

    /**
     * 汇总所有已知报告
     */
    public Long countKnown() {
        long total = 0;
        for (String key : buckets.keySet()) {
            ReportBucket b = buckets.get(key);
            // Counts buckets, not records, whose regionId is not "unknown"; for example, buckets
            // for "cn" and "unknown" give 1.
            if (b != null
                    && b.parentInfo != null
                    && b.parentInfo.getZoneInfo() != null
                    && !b.parentInfo.getZoneInfo().regionId.equals("unknown")) {
                total++;
            }
        }

        return total;
    }

    public ReportBucket getCurrentBucket() {
        return currentBucket;
    }

    /**
     * Returns the bucket of the region most recently added for the first time, not the bucket most
     * recently merged into.
     */
    public ReportBucket getLastBucket() {
        int count = keys.size();
        if (count < 1) {
            return null;
        }

        int pos = count - 1;
        String key = keys.get(pos);
        return buckets.get(key);
    }

    /**
     * currentBucket keeps the argument itself even when addBucket merges it into an existing
     * bucket of the same region; records added to it afterwards then do not appear in the group
     * totals.
     */
    public void setCurrentBucket(ReportBucket bucket) {
        currentBucket = bucket;
        addBucket(bucket);
    }

    /**
     * Synchronized so that two buckets for a new region can't both be stored; a candidate without
     * a regionId is dropped silently.
     */
    public synchronized void addBucket(ReportBucket candidate) {
        if (candidate == null) {
            return;
        }

        if (candidate.parentInfo != null
                && candidate.parentInfo.getZoneInfo() != null
                && candidate.parentInfo.getZoneInfo().regionId != null) {

            String key = candidate.parentInfo.getZoneInfo().regionId;
            ReportBucket bucket = buckets.get(key);
            if (bucket == candidate) {
                return; // already held: merging it into itself would double its records
            }
            if (bucket != null) {
                bucket.mergeBucket(candidate);
            } else {
                keys.add(key);
                buckets.put(key, candidate);
            }
        }
    }
}
