package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Sends the held media broker request over the web socket when the response stream is subscribed.
 */
public final class ViewStarter<T> implements io.reactivex.functions.Consumer {
    public final ViewRequestHolder owner;
    public final MediaBrokerWebSocket socket;
    public final String id;

    @Override
    public void accept(Object o) throws JsonProcessingException {
      this.owner.getRequest().getRequest();
      // The id sent here is the one a reply must carry in its id field to be matched to this
      // request.
      MediaBrokerClient.sendOverSocket(this.owner.getClient(), this.socket, this.id, this.owner.getRequest());
    }

    public ViewStarter(ViewRequestHolder owner, MediaBrokerWebSocket socket, String id) {
      this.owner = owner;
      this.socket = socket;
      this.id = id;
    }
}
