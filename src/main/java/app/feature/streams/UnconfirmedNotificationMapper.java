/*
 * Reduces a TeamNotificationResponse to the single Boolean saying whether unconfirmed
 * notifications exist, dropping the rest of the reply. One shared stateless instance serves every
 * call.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.TeamNotificationResponse;

import io.reactivex.functions.Function;

public final class UnconfirmedNotificationMapper<T, R> implements Function<T, R> {
    public static final UnconfirmedNotificationMapper instance = new UnconfirmedNotificationMapper();

    @Override
    public final R apply(T obj) {
        TeamNotificationResponse teamNotificationResponse = (TeamNotificationResponse) obj;
        return (R) Boolean.valueOf(teamNotificationResponse.getHasUnconfirmedNotifications());
    }
}
