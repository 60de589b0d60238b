/*
 * Equality test for consecutive navigation requests. Two requests count as equal only when both
 * are exit requests for the same room id. Any pair that involves another request type is always
 * unequal, so with distinctUntilChanged only repeated exits for one room would be collapsed.
 */
package app.ui.common;

import io.reactivex.functions.BiPredicate;

public final class RoomRequestEquality<T1, T2> implements BiPredicate {

    public static final RoomRequestEquality INSTANCE = new RoomRequestEquality<>();

    public RoomRequestEquality() {
    }

    @Override
    public boolean test(Object o, Object o1) {
        RoomNavigationRequest previous = (RoomNavigationRequest) o;
        RoomNavigationRequest current = (RoomNavigationRequest) o1;
        return previous instanceof RoomNavigationRequest.ExitRequest &&
                current instanceof RoomNavigationRequest.ExitRequest &&
                ((RoomNavigationRequest.ExitRequest) previous).getRoomId() == ((RoomNavigationRequest.ExitRequest) current).getRoomId();
    }

}
