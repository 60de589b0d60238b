package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class NotificationChecker<T> implements Consumer {
    public static final NotificationChecker INSTANCE = new NotificationChecker<>();

    @Override
    public void accept(Object o) {
        io.reactivex.Notification noti = (io.reactivex.Notification) o;
        Intrinsics.checkNotNullExpressionValue(noti, "notification");
        // Branch taken for an error or completion notification, which carries no value.
        if (!noti.isOnNext()) {
            Timber.Tree logger = Timber.asTree();
        }
    }
}
