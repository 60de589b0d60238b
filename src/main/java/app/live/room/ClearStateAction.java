package app.live.room;

import io.reactivex.functions.Action;

public final class ClearStateAction implements Action {
    public final LiveRoomPresenter2 roomRepository;
    public final LiveRoomPeerSession connectionManager;

    @Override
    public final void run() {
        // hostPublisher is cleared under hostLock. The disconnect runs only after the lock is
        // released.
        synchronized (this.roomRepository.hostLock) {
            this.roomRepository.hostPublisher = null;
        }
        this.connectionManager.disconnect();
    }

    public ClearStateAction(LiveRoomPresenter2 liveRoomPresenter2, LiveRoomPeerSession liveRoomPeerSession) {
        this.roomRepository = liveRoomPresenter2;
        this.connectionManager = liveRoomPeerSession;
    }
}
