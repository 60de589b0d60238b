/*
 * A one-argument function that answers true only for
 * LiveRoomParticipant.GuestInvitationParticipant objects.
 */
package app.live.room;

import app.live.event.message.LiveRoomParticipant;

public final class EventTypeFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<Object, Boolean> {
    public static final EventTypeFilter INSTANCE = new EventTypeFilter();

    public EventTypeFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        // A null argument fails the instanceof check and gives false.
        return Boolean.valueOf(obj instanceof LiveRoomParticipant.GuestInvitationParticipant);
    }
}
