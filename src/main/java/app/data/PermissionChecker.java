/*
 * Checks runtime permissions through ContextCompat and treats every permission as granted below
 * API 23.
 */
package app.data;

import android.content.Context;
import android.os.Build;

import java.util.Collection;

public final class PermissionChecker {

    /**
     * Stops at the first permission not granted; an empty collection counts as all granted.
     */
    public static final boolean hasAllPermissions(Context context, Collection<String> collection) {
        if (!collection.isEmpty()) {
            for (String permission : collection) {
                if (!hasPermission(context, permission)) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public static final boolean hasPermission(Context context, String str) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || androidx.core.content.ContextCompat.checkSelfPermission(context, str) == 0;
    }
}
