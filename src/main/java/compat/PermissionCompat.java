/*
 * Checks a permission for this process's own pid and uid, returning the platform's code.
 */
package compat;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {

    // This process's check on the platform; 0 means granted.
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
