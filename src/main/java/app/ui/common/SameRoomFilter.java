/*
 * Predicate used while an exit confirmation is pending. It passes a later exit request only when
 * it is for the same room as the held request and has no confirmation message.
 */
package app.ui.common;

import io.reactivex.functions.Predicate;

public final class SameRoomFilter<T> implements Predicate {

    public final RoomNavigationRequest request;

    public SameRoomFilter(RoomRequestMapper mapper, RoomNavigationRequest request) {
        this.request = request;
    }

    @Override
    public boolean test(Object o) {
        RoomNavigationRequest.ExitRequest it = (RoomNavigationRequest.ExitRequest) o;
        return it.getRoomId() == ((RoomNavigationRequest.ExitRequest) request).getRoomId() && it.getConfirmMessageRes() == null;
    }

}
