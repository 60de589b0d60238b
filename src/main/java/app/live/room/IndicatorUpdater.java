/*
 * Consumes a pair of a speaking flag and a slot number, and forwards the flag to the matching
 * speaking setter on the fragment's slot view model. Slot 1 is the host, and 2 to 4 are guests one
 * to three; for example, (true, 3) calls setGuestSpeaking2(true). Any other number, or null,
 * leaves every slot unchanged.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomSlots;
import app.live.event.message.MediaPublisherState;


import io.reactivex.functions.Consumer;

public final class IndicatorUpdater implements Consumer {
    public final LiveRoomFragment fragment;
    public final MediaPublisherState state;

    public IndicatorUpdater(LiveRoomFragment fragment, MediaPublisherState mediaPublisherState) {
        this.fragment = fragment;
        this.state = mediaPublisherState;
    }

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        Boolean showIndicator = (Boolean) pair.getFirst();
        Integer imageLevel = (Integer) pair.getSecond();
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        this.state.getAudioEnabled();
        // the level selects which slot's speaking indicator is updated
        if (imageLevel != null && imageLevel.intValue() == 1) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            // The flag is unboxed, so the pair's first element must not be null whenever one of
            // the listed slot numbers matches.
            slots.setHostSpeaking(showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 2) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            slots.setGuestSpeaking1(showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 3) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            slots.setGuestSpeaking2(showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 4) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            slots.setGuestSpeaking3(showIndicator.booleanValue());
        }
    }
}
