/*
 * Sets the presenter's host publisher to null while holding its hostLock, then disconnects the
 * peer session. The lock covers only the field write, so disconnect runs after the lock is
 * released.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class ClearStateAction implements Action {
    public final LiveRoomPresenter2 presenter;
    public final LiveRoomPeerSession peerSession;

    @Override
    public final void run() {
        synchronized (this.presenter.hostLock) {
            this.presenter.hostPublisher = null;
        }
        this.peerSession.disconnect();
    }

    public ClearStateAction(LiveRoomPresenter2 liveRoomPresenter2, LiveRoomPeerSession liveRoomPeerSession) {
        this.presenter = liveRoomPresenter2;
        this.peerSession = liveRoomPeerSession;
    }
}
