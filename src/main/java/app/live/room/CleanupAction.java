package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.MediaPublisherState;
import io.reactivex.functions.Action;

public final class CleanupAction implements Action {
    public final SlotStore slotStore;
    public final LiveOverlayHolder overlayHolder;
    public final MediaPublisherState publisherState;
    public final String roomId;

    public CleanupAction(SlotStore slotStore, LiveOverlayHolder liveOverlayHolder, LiveRoomFragment liveRoomFragment, MediaPublisherState mediaPublisherState, String roomId) {
        this.slotStore = slotStore;
        this.overlayHolder = liveOverlayHolder;
        this.publisherState = mediaPublisherState;
        this.roomId = roomId;
    }

    /**
     * Detaches the renderer, removes the overlay view, then calls setToken with the room id.
     * publisherState must be a BaseVideoController, or the cast fails.
     */
    @Override
    public final void run() {
        ((BaseVideoController) this.publisherState).getVideoTrack().resetRenderer(null);
        this.overlayHolder.removeOverlayView();
        this.slotStore.setToken(this.roomId);
    }
}
