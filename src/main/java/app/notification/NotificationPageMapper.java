/*
 * Converts one page response from the notification API into a paged loader result.
 */
package app.notification;

import com.galtedor.bora.api.client.model.NotificationInfoListResponse;
import app.data.PagedListLoader;
import io.reactivex.functions.Function;

public final class NotificationPageMapper<T, R> implements Function {
    public static final NotificationPageMapper INSTANCE = new NotificationPageMapper<>();

    @Override
    public Object apply(Object obj) {
        NotificationInfoListResponse notificationInfoListResponse = (NotificationInfoListResponse) obj;
        // The first argument is the inverse of getLast, so a response marked last gives false; the
        // cursor and the notification list pass through unchanged.
        return new PagedListLoader.LoadResult<>(!notificationInfoListResponse.getLast(), notificationInfoListResponse.getCursor(), notificationInfoListResponse.getNotifications());
    }
}
