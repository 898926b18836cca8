/*
 * Derives membership state from purchase bills and stores it in preferences. syncVipFromBills sums
 * each bill's remaining time into an end time and broadcasts the result. isVip, isVipExpired and
 * getVipExpireText compare the stored end time against ServerClock, and the LifetimeVip flag
 * overrides it.
 */
package app.vip;

import android.text.TextUtils;

import com.drameria.yee.common.bean.MineBillInfo;

import java.util.List;

import app.config.ConfigKeys;

import prefs.PrefsHelper;

import log.ScoreCalculator;

import log.TimeUtils;

import clock.ServerClock;

public class VipManager {
    public static void syncVipFromBills(List<MineBillInfo> bills) {
        if (bills != null && bills.size() > 0) {
            // All remaining time is measured against this single server-clock reading.
            long offset = ServerClock.shared.now();
            long money = 0;
            long countMax = 0;
            for (MineBillInfo bill : bills) {
                if (bill == null) continue;

                String desc;
                desc = bill.getDesc();
                long startTime;
                startTime = bill.getTime();

                if (!TextUtils.isEmpty(desc) && startTime != 0) {
                    long days = 0;

                    // The last dash-separated piece holds the day count, so "x-30天" becomes "30"
                    // before parsing. A desc made only of dashes splits to an empty array, leaving
                    // days at 0.
                    String[] descCells = desc.split("-");
                    if (descCells.length > 0) {
                        desc = descCells[descCells.length - 1];
                        days = ScoreCalculator.parseDays(desc.replace("天", ""));
                    }
                    // Bills without a positive day count add neither bonus nor time.
                    if (days <= 0) continue;

                    ConfigKeys configKeys = ConfigKeys.shared;
                    int index = -1;

                    // Only the first three day options are checked; a match adds the bonus at the
                    // same index. Other day counts still add time below. getDayOptions and
                    // getBonusOptions need at least three entries once a bill reaches this point.
                    if (days == configKeys.getDayOptions()[0]) {
                        index = 0;
                        money += (long) configKeys.getBonusOptions()[index];
                    } else if (days == configKeys.getDayOptions()[1]) {
                        index = 1;
                        money += (long) configKeys.getBonusOptions()[index];
                    } else if (days == configKeys.getDayOptions()[2]) {
                        index = 2;
                        money += (long) configKeys.getBonusOptions()[index];
                    }

                    long payLong = startTime + TimeUtils.daysToMillis(days);
                    // Example: a 30-day bill bought 10 days ago leaves 20 days, and two such bills
                    // give an end time 40 days from now. Bills already past their end add nothing.
                    long residue = payLong - offset;
                    if (residue > 0)
                        countMax += residue;
                }
            }
            // The stored maximum is left unchanged when no bill matched a day option.
            if (money > 0) {
                VipManager.setVipCountMax(money);
            }
            // With no time remaining, this stores the current time, which isVip treats as inactive
            // from then on.
            VipManager.setVipEndTime(offset + countMax);
            try {
                // The last list entry supplies the start time. If it is null, the exception is
                // printed and the stored start time stays as it was.
                MineBillInfo billInfo = bills.get(bills.size() - 1);
                long startTime = billInfo.getTime();
                VipManager.setVipStartTime(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Status is posted even for a null or empty list, reflecting whatever is already stored.
        VipStatusBus.shared.postStatus(VipManager.isVip());
    }

    public static boolean isVip() {
        if (LifetimeVip.shared.isLifetimeVip()) {
            return true;
        }
        long endTime = getVipEndTime();
        // An end time of 0 means it was never set.
        return endTime > 0 && endTime > ServerClock.shared.now();
    }

    public static boolean isVipExpired() {
        // Separates a lapsed membership from never having had one.
        return !isVip() && getVipEndTime() > 0;
    }

    public static long getVipEndTime() {
        return PrefsHelper.getLong("sp_key_vip_end_time", 0);
    }

    public static void setVipEndTime(long time) {
        PrefsHelper.putLong("sp_key_vip_end_time", time);
    }

    public static long getVipStartTime() {
        return PrefsHelper.getLong("sp_key_vip_start_time", 0);
    }

    public static void setVipStartTime(long time) {
        PrefsHelper.putLong("sp_key_vip_start_time", time);
    }

    public static void setVipCountMax(long countMax) {
        PrefsHelper.putLong("sp_key_vip_count_max", countMax);
    }

    public static String getVipExpireText() {
        long expireTime = VipManager.getVipEndTime();
        long now = ServerClock.shared.now();
        long days = ConfigKeys.shared.getVipDays();
        long denominator = 24 * 60 * 60 * 1000L;

        // Example: if getVipDays returns 365, an end time more than 365 days ahead shows the fixed
        // permanent label. A nearer one shows the formatted date with an expiry suffix.
        return expireTime > now + days * denominator ? "永久会员" : TimeUtils.formatDate(expireTime) + "到期";
    }
}
