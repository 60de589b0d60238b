/*
 * Stateless mapper that turns a participant page into a PagedListLoader load result made of a
 * has-more flag, a cursor and the participants.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantList;

import app.data.PagedListLoader;

public final class ParticipantPageMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ParticipantPageMapper INSTANCE = new ParticipantPageMapper<>();

    @Override
    public Object apply(Object o) {
        LiveRoomParticipantList list = (LiveRoomParticipantList) o;
        // The flag is the negation of last: a page with last true yields false, which marks the
        // end of paging.
        return new PagedListLoader.LoadResult<>(!list.getLast(), list.getCursor(), list.getParticipants());
    }
}
