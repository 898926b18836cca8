/*
 * Builds a Report from four strings and saves it through Bmob, turning Bmob's save callback into
 * the shared BCommonListener form.
 */
package isay.bmoblib.appmm.report;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.TryHairHelper;

/**
 * 举报：一条举报存为 Bmob 表 Report 的一行
 */
public class ReportBmobHelper {

    /**
     * Saves the report; the listener (may be null) gets the new row's objectId or the error text.
     */
    public static void report(String userId, String contact, String content, String other, final BCommonListener<String> listener) {
        Report report = new Report();
        report.setUserId(userId);
        report.setContact(contact);
        report.setContent(content);
        report.setOther(other);
        // save returns at once. done runs later with the new objectId or an exception, and an
        // exception is turned into text by TryHairHelper.getErrorMsg.
        report.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // With a null listener the row is still saved; only the outcome is dropped.
                if (listener != null) {
                    if (e == null) {
                        listener.onSuccess(s);
                    } else {
                        listener.onFailed(TryHairHelper.getErrorMsg(e));
                    }
                }
            }
        });
    }
}
