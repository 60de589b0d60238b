package app.notification;

import com.galtedor.bora.api.client.model.NotificationSettingsInfo;
import com.galtedor.bora.api.client.service.NotificationApi;

import java.util.Set;

import app.api.ApiClient;
import app.cache.ManualCache;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

/**
 * Holds the user's enabled notification options (NotificationApi notifications/settings), shared
 * by the notification settings screen and its view model.
 */
public final class NotificationSettingRepository {

    public static final NotificationSettingRepository INSTANCE = new NotificationSettingRepository();

    public static final ManualCache<Set<Integer>> settings = new ManualCache<>(reload -> load());

    private static Observable<Set<Integer>> load() {
        return ApiClient.createApi(NotificationApi.class).getNotificationSettings()
                .map((NotificationSettingsInfo info) -> CollectionsKt.toSet(info.getEnabledOptions()))
                .toObservable();
    }

    /**
     * Applies one toggle to the held options after the server accepted it.
     */
    public static void updateOption(int type, boolean enabled) {
        synchronized (settings.eventSubject) {
            Set<Integer> current = settings.value;
            if (current == null) {
                return;
            }
            Set<Integer> updated = enabled ? kotlin.collections.SetsKt.plus(current, type)
                    : kotlin.collections.SetsKt.minus(current, type);
            settings.value = updated;
            settings.eventSubject.onNext(new ManualCache.ManualUpdateEvent<>(updated, true));
        }
    }
}
