package app.main.core.ui.room

import app.live.room.LiveRoomPeerSession
import app.media.broker.socket.MediaBrokerClient
import io.reactivex.functions.Consumer

/**
 * Takes the media broker's answers to the local publisher's publish: the stream id it answers
 * becomes the publisher's stream id (which the room then reports to the server).
 */
class PublisherMediaOptionConsumer(private val publisher: LiveRoomPeerSession) : Consumer<MediaBrokerClient.PublishEvent> {

    override fun accept(event: MediaBrokerClient.PublishEvent) {
        if (event is MediaBrokerClient.StreamAnswer) {
            publisher.setStreamId(event.streamId)
        }
    }
}
