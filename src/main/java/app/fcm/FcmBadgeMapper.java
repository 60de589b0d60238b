/*
 * RxJava mapping function that ignores its input and returns the result of
 * FCMService.loadDefaultIcon for the captured context, badge count and unread count. An upstream
 * emission only triggers the icon load, using values fixed at construction.
 */
package app.fcm;

import android.content.Context;

import com.obbetra.bora.common.notification.FCMService;

import io.reactivex.functions.Function;

public final class FcmBadgeMapper<T, R> implements Function {
    public final FCMService service;
    public final Context context;
    public final int badgeCount;
    public final int unreadCount;

    @Override
    public Object apply(Object o) {
        return service.loadDefaultIcon(context, badgeCount, unreadCount);
    }

    public FcmBadgeMapper(FCMService service, Context context, int badgeCount, int unreadCount) {
        this.service = service;
        this.context = context;
        this.badgeCount = badgeCount;
        this.unreadCount = unreadCount;
    }
}
