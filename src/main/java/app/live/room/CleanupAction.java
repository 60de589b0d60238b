package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.MediaPublisherState;
import io.reactivex.functions.Action;

public final class CleanupAction implements Action {
    public final SlotStore cleaner;
    public final LiveOverlayHolder signalingClient;
    public final MediaPublisherState participantHolder;
    public final String roomId;

    public CleanupAction(SlotStore slotStore, LiveOverlayHolder liveOverlayHolder, LiveRoomFragment liveRoomFragment, MediaPublisherState mediaPublisherState, String roomId) {
        this.cleaner = slotStore;
        this.signalingClient = liveOverlayHolder;
        this.participantHolder = mediaPublisherState;
        this.roomId = roomId;
    }

    /**
     * Detaches the renderer, removes the overlay view, then calls setToken with the room id.
     * participantHolder must be a BaseVideoController, or the cast fails.
     */
    @Override
    public final void run() {
        ((BaseVideoController) this.participantHolder).getVideoTrack().resetRenderer(null);
        this.signalingClient.removeOverlayView();
        this.cleaner.setToken(this.roomId);
    }
}
