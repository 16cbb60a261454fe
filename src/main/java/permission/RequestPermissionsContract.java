/*
 * Requests permissions through an activity-result contract. The input is an array of permission
 * names, and the result is a map from each name to whether it was granted. getSynchronousResult
 * answers without launching anything when nothing is asked or when everything is already granted.
 * parseResult reads the names and grant codes returned in the intent.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import collection.ArrayBackedMap;
import collection.SimpleMap;
import compat.PermissionCompat;

public final class RequestPermissionsContract extends ResultContract {

    @Override
    public final Intent createIntent(Object input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) input);
    }

    @Override
    public final ResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        // An empty request has nothing to ask for, so it completes at once with an empty map.
        if (permissions.length == 0) {
            return new ResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        SimpleMap grants = new ArrayBackedMap<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            boolean granted = PermissionCompat.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            grants.put(permission, Boolean.valueOf(granted));
            // For example, if CAMERA is granted but LOCATION is denied, allGranted ends false and
            // the method returns null.
            allGranted = allGranted && granted;
        }
        // A synchronous result is only available when every permission is already granted.
        if (allGranted) {
            return new ResultContract.SynchronousResult<>(grants);
        }
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        boolean granted;
        // A cancelled result or a missing intent yields an empty map, not null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        Map hashMap = new HashMap();
        int length = stringArrayExtra.length;
        // Name i pairs with grant code i. Names [A, B] with codes [0, -1] give {A=true, B=false},
        // because PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1.
        for (int index = 0; index < length; index++) {
            String permission = stringArrayExtra[index];
            if (intArrayExtra[index] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }
            hashMap.put(permission, Boolean.valueOf(granted));
        }
        return hashMap;
    }
}
