/*
 * Turns a string of comma-joined URLs, each starting with "h", back into a list.
 */
package isay.bmoblib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分割
 */

public class SplitUtils {

    public static List<String> split(String str) {
        if (!TextUtils.isEmpty(str)) {
            List<String> strList = new ArrayList<>();
            // Splitting on ",h" consumes the leading h of every entry after the first, and the
            // loop puts it back. For example, "ha,hb" splits into "ha" and "b", giving ["ha",
            // "hb"].
            String[] arr = str.split(",h");
            if (arr != null) {
                for (String imgPath : arr) {
                    if (imgPath.startsWith("h")) {
                        strList.add(imgPath);
                    } else {
                        strList.add(("h" + imgPath));
                    }
                }
            }
            return strList;
        }
        // Null or empty input returns null, not an empty list.
        return null;
    }

}
