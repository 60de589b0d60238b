/*
 * When used as a subscription callback, marks the owning ParticipantSession's connection status
 * IDLE. The Disposable itself is ignored.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;


public final class IdleStateConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    public final ParticipantSession owner;

    public IdleStateConsumer(ParticipantSession participantSession) {
        this.owner = participantSession;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {
        this.owner.setConnectionStatus(MediaPublisherState.ConnectionStatus.IDLE);
    }
}
