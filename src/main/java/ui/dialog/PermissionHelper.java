/*
 * Requests, in one call, only those permissions from a list that the Activity does not already
 * hold. requestMissing returns true when it asked the system. It returns false when everything was
 * already granted or the list was empty. The outcome arrives in the Activity's permission-result
 * callback under the given request code, which the shorter overload fixes at 1001.
 */
package ui.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class PermissionHelper {

    /**
     * Appends in input order, so a permission listed twice is requested twice.
     */
    private void collectMissing(Activity activity, List<String> permissions, List<String> out) {
        for (int i = 0; i < permissions.size(); i++) {
            int result = ContextCompat.checkSelfPermission(activity, permissions.get(i));

            if (result != PackageManager.PERMISSION_GRANTED) {
                out.add(permissions.get(i));
            }
        }
    }

    public boolean requestMissing(Activity activity, int requestCode, List<String> permissions) {
        List<String> permissionList = new ArrayList<>();

        collectMissing(activity, permissions, permissionList);

        // Nothing missing means no system prompt and no later result callback.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[0]), requestCode);
            return true;
        }

        return false;
    }

    public boolean requestMissing(Activity activity, List<String> permissions) {
        return requestMissing(activity, 1001, permissions);
    }
}
