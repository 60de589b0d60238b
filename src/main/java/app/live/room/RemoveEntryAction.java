/*
 * Removes a remote publisher entry by key from the presenter's remotePublishers and disconnects
 * that entry's session.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class RemoveEntryAction implements Action {
    public final LiveRoomPresenter2 owner;
    public final String key;
    public final ParticipantSession callback;

    public RemoveEntryAction(LiveRoomPresenter2 liveRoomPresenter2, String str, ParticipantSession participantSession) {
        this.owner = liveRoomPresenter2;
        this.key = str;
        this.callback = participantSession;
    }

    @Override
    public final void run() {
        // Locking the map makes the removal and the disconnect happen as one step for any other
        // code that synchronizes on the same map.
        synchronized (this.owner.remotePublishers) {
            this.owner.remotePublishers.remove(this.key);
            this.callback.disconnect();
        }
    }
}
