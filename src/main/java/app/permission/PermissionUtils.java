/*
 * Copies the given permissions into a new mutable ArrayList; a null array gives an empty list.
 */
package app.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static List<String> asList(String... permissions) {
        List<String> result = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                result.add(permission);
            }
        }
        return result;
    }
}
