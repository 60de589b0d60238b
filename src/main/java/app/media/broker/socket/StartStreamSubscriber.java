/*
 * Used as the consumer that awaitReply calls to send the start stream request.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerRequest;

/**
 * Sends the stream start request over the web socket when the response stream is subscribed.
 */
public final class StartStreamSubscriber<T> implements io.reactivex.functions.Consumer {
    public final StartStreamFlow owner;
    public final MediaBrokerRequest request;
    public final MediaBrokerWebSocket socket;
    public final String id;

    @Override
    public void accept(Object o) throws JsonProcessingException {
      this.request.getRequest();
      // The id sent here is the one StreamIdFilter matches on, which pairs the reply with this
      // request. A serialization failure raises JsonProcessingException and ends the reply wait
      // with an error.
      MediaBrokerClient.sendOverSocket(this.owner.broker, this.socket, this.id, this.request);
    }

    public StartStreamSubscriber(StartStreamFlow owner, MediaBrokerRequest request, MediaBrokerWebSocket socket, String id) {
      this.owner = owner;
      this.request = request;
      this.socket = socket;
      this.id = id;
    }
}
