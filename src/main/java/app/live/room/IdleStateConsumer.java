package app.live.room;

import app.live.event.message.MediaPublisherState;

import q3.a.d0.f;

/**
 * On subscription, marks the participant session IDLE before any event arrives.
 */
public final class IdleStateConsumer<T> implements f<q3.a.b0.c> {
    public final ParticipantSession owner;

    public IdleStateConsumer(ParticipantSession participantSession) {
        this.owner = participantSession;
    }

    @Override
    public void accept(q3.a.b0.c disposable) {
        this.owner.setConnectionStatus(MediaPublisherState.ConnectionStatus.IDLE);
    }
}
