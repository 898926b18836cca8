/*
 * Base class for records, buckets and groups: markStart and markEnd stamp the current time, and
 * getElapsedMillis returns the span between them, or 0 until both are set.
 */
package stats;

import time.DateUtils;

import java.util.Date;

public class TimedRecord {

    public Date startTime = null;

    public Date endTime = null;

    public void markStart() {
        startTime = new Date();
    }

    public void markEnd() {
        endTime = new Date();
    }

    // 返回结束时间
    public Date getEndTime() {
        return endTime;
    }

    public long getElapsedMillis() {
        if (startTime != null && endTime != null) {
            return DateUtils.duration(startTime, endTime);
        } else {
            return 0;
        }
    }
}
