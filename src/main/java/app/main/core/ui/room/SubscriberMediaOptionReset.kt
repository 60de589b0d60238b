package app.main.core.ui.room

import app.live.event.message.MediaPublisherState
import app.live.room.ParticipantSession
import io.reactivex.functions.Action

/**
 * When a remote participant's media broker stream ends, the participant shows as not connected
 * (IDLE) again.
 */
class SubscriberMediaOptionReset(private val subscriber: ParticipantSession) : Action {

    override fun run() {
        subscriber.setConnectionStatus(MediaPublisherState.ConnectionStatus.IDLE)
    }
}
