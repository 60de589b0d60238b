package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomSlots;
import q3.a.d0.f;

/**
 * Maps a pair of state flag and slot number to the connecting flag of that slot.
 */
public final class LiveRoomToggleUpdater<T> implements f {
    public final LiveRoomFragment fragment;

    public LiveRoomToggleUpdater(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object o) {
        j2.j_2 pair = (j2.j_2) o;
        boolean booleanValue = ((Boolean) pair.f).booleanValue();
        Integer num = (Integer) pair.g;
        w3.a.a.a_2 tree = w3.a.a.c;
        // Slot 1 sets hostConnecting and slots 2 to 4 set guestConnecting1 to 3; null or any other
        // number changes nothing.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 3) {
                    if (num != null && num.intValue() == 4) {
                        LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                        // The stored flag is the negation of the received one, e.g. true sets
                        // connecting to false.
                        slots.guestConnecting3.b(slots, LiveRoomSlots.properties[7], Boolean.valueOf(!booleanValue));
                    }
                } else {
                    LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                    slots.guestConnecting2.b(slots, LiveRoomSlots.properties[6], Boolean.valueOf(!booleanValue));
                }
            } else {
                LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                slots.guestConnecting1.b(slots, LiveRoomSlots.properties[5], Boolean.valueOf(!booleanValue));
            }
        } else {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            slots.hostConnecting.b(slots, LiveRoomSlots.properties[4], Boolean.valueOf(!booleanValue));
        }
    }
}
