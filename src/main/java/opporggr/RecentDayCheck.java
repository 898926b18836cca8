/*
 * Compares the package's firstInstallTime with the current time; any failure to read the package
 * info answers false.
 */
package opporggr;

import android.content.pm.PackageInfo;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * Whether the app was installed within the last days (one by default).
 */
public final class RecentDayCheck {
    public static final RecentDayCheck INSTANCE = new RecentDayCheck();

    public boolean check(int days) {
        try {
            PackageInfo info = ApplicationUtils.getApplication().getPackageManager()
                    .getPackageInfo(ApplicationUtils.getApplication().getPackageName(), 0);
            // 24L makes the product long: 30 days is 2,592,000,000 ms, more than an int holds.
            return System.currentTimeMillis() - info.firstInstallTime < days * 24L * 60 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * check with its defaults: bit 0 of mask set means days takes its default of one.
     */
    public static boolean check(RecentDayCheck self, int days, int mask, Object marker) {
        // Only bit 0 of mask matters: check(r, 5, 1, null) tests one day and check(r, 5, 0, null)
        // tests five; marker is not read.
        if ((mask & 1) != 0) {
            days = 1;
        }
        return self.check(days);
    }
}
