/*
 * Static notification helpers. They check whether a notification's data names the chat room held
 * in currentChatRoomId, send a badge-count broadcast only before Android O, and keep shared
 * vibration and color defaults.
 */
package app.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.obbetra.bora.App;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    /**
     * While this is null, isCurrentChatRoom returns false for every bundle.
     */
    public static String currentChatRoomId;
    public static final NotificationHelper instance = null;
    /**
     * Times in milliseconds, alternating wait and vibrate: wait 300, buzz 100, wait 500, buzz 100.
     */
    public static final long[] vibratePattern = {300L, 100L, 500L, 100L};
    /**
     * This is resolved once when the class is initialized, so App.getInstance() must already be
     * usable the first time this class is touched.
     */
    public static final int defaultColor =
            androidx.core.content.res.ResourcesCompat.getColor(App.getInstance().getResources(), R.color.hakuna_yellow01, null);

    public static final boolean isCurrentChatRoom(Bundle bundle) {
        String chatRoomId = bundle.getString("chatRoomId");
        // A bundle with no chatRoomId never matches, even when currentChatRoomId is also null.
        return chatRoomId != null && Intrinsics.areEqual(currentChatRoomId, chatRoomId);
    }

    public static final void updateBadgeCount(Context context, int badgeCount) {
        // From Android O onward this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count_package_name", App.getInstance().getPackageName());
            intent.putExtra("badge_count_class_name", MainActivity.class.getName());
            intent.putExtra("badge_count", badgeCount);
            context.sendBroadcast(intent);
        }
    }
}
