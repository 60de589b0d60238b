/*
 * Stateless Rx mapper that pulls the participant list out of a participant page response; the
 * single INSTANCE is shared.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantList;

public final class ParticipantListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ParticipantListMapper INSTANCE = new ParticipantListMapper<>();

    @Override
    public Object apply(Object o) {
        LiveRoomParticipantList list = (LiveRoomParticipantList) o;
        return list.getParticipants();
    }
}
