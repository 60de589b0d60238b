/*
 * Updates connecting indicators in the live room's slot view model from a Pair of a Boolean flag
 * and a slot position. Positions 1 to 4 select the host and guests 1 to 3, and each indicator is
 * set to the negation of the flag. A null or other position changes nothing.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomSlots;
import io.reactivex.functions.Consumer;

public final class LiveRoomToggleUpdater implements Consumer {
    public final LiveRoomFragment fragment;

    public LiveRoomToggleUpdater(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
        Integer num = (Integer) pair.getSecond();
        // The Timber tree is fetched but nothing is logged with it.
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // The nested checks test positions 1, 2, 3 and 4 in order; only the matching branch runs.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 3) {
                    if (num != null && num.intValue() == 4) {
                        LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                        // Example: Pair(false, 4) sets guest 3 connecting to true; Pair(true, 4)
                        // clears it.
                        slots.setGuestConnecting3(!booleanValue);
                    }
                } else {
                    LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                    slots.setGuestConnecting2(!booleanValue);
                }
            } else {
                LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                slots.setGuestConnecting1(!booleanValue);
            }
        } else {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            // Position 1 is the host slot, so a false flag marks the host as connecting.
            slots.setHostConnecting(!booleanValue);
        }
    }
}
