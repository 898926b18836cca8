/*
 * Builds an integer code from the current local date and time as a weighted sum of its calendar
 * fields.
 */
package app.face;

import java.util.Calendar;

public class DateCode {

    public static int getDateCode(){

        Calendar calendar=Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinutes=calendar.get(Calendar.MINUTE);


        // Calendar.MONTH is zero-based, so a month value of 2 adds 220, and 10:30 adds 600 + 30 =
        // 630.
        return mYear*1010+mMonth*110+mDay+mHour*60+mMinutes;

    }
}
