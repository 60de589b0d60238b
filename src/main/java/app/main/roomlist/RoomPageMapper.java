/*
 * Maps one page of the live room list response to a LoadResult made of a has-more flag, the next
 * cursor and the page's rooms.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.model.LiveRoomInfoListResponse;

import app.data.PagedListLoader.LoadResult;

public final class RoomPageMapper<T, R> implements io.reactivex.functions.Function<LiveRoomInfoListResponse, LoadResult> {
    public static final app.main.roomlist.RoomPageMapper INSTANCE;

    @java.lang.Override()
    public final LoadResult apply(LiveRoomInfoListResponse it) {
        // A response whose cursor has no next value maps to (false, null, rooms).
        java.lang.String next = it.getCursor().getNext();
        // more pages exist while the server returns a next cursor
        return new LoadResult<>(next != null, next, it.getRooms());
    }

    static {
        INSTANCE = new app.main.roomlist.RoomPageMapper<java.lang.Object, java.lang.Object>();
    }
}
