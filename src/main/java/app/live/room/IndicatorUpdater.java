package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomSlots;
import app.live.event.message.MediaPublisherState;

import j2.y.d.i;

import q3.a.d0.f;

/**
 * Routes a (show, level) pair to the speaking indicator of one slot. A null level or any level
 * outside 1 to 4 changes nothing.
 */
public final class IndicatorUpdater<T> implements f {
    public final LiveRoomFragment fragment;
    public final MediaPublisherState state;

    public IndicatorUpdater(LiveRoomFragment fragment, MediaPublisherState mediaPublisherState) {
        this.fragment = fragment;
        this.state = mediaPublisherState;
    }

    @Override
    public void accept(Object o) {
        j2.j_2 pair = (j2.j_2) o;
        Boolean showIndicator = (Boolean) pair.f;
        Integer imageLevel = (Integer) pair.g;
        w3.a.a.a_2 tree = w3.a.a.c;
        this.state.isAudioEnabled();
        // the level selects which slot's speaking indicator is updated
        if (imageLevel != null && imageLevel.intValue() == 1) {
            // Level 1 is the host slot, using property index 8.
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            i.b(showIndicator, "showIndicator");
            slots.hostSpeakingDelegate.b(slots, LiveRoomSlots.delegatedProperties[8], showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 2) {
            // Levels 2, 3 and 4 are guest slots 1, 2 and 3, using property indices 9, 10 and 11.
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            i.b(showIndicator, "showIndicator");
            slots.guestSpeaking1Delegate.b(slots, LiveRoomSlots.delegatedProperties[9], showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 3) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            i.b(showIndicator, "showIndicator");
            slots.guestSpeaking2Delegate.b(slots, LiveRoomSlots.delegatedProperties[10], showIndicator.booleanValue());
        } else if (imageLevel != null && imageLevel.intValue() == 4) {
            LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
            i.b(showIndicator, "showIndicator");
            slots.guestSpeaking3Delegate.b(slots, LiveRoomSlots.delegatedProperties[11], showIndicator.booleanValue());
        }
    }
}
