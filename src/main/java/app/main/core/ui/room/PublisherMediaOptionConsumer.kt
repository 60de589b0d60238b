package app.main.core.ui.room

import app.live.room.LiveRoomPeerSession
import app.media.broker.socket.MediaBrokerClient
import app.media2.PublisherEvent
import io.reactivex.functions.Consumer

/**
 * Takes the local publisher's publish events: the media broker's answer (carried in a Published
 * event once the peer connection has it) gives the stream id that becomes the publisher's stream
 * id (which the room then reports to the server).
 */
class PublisherMediaOptionConsumer(private val publisher: LiveRoomPeerSession) : Consumer<Any> {

    override fun accept(event: Any) {
        val answer = (event as? PublisherEvent.Published<*>)?.response ?: event
        if (answer is MediaBrokerClient.StreamAnswer) {
            publisher.setStreamId(answer.streamId)
        }
    }
}
