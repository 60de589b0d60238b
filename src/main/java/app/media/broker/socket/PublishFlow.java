/*
 * Publishes the local SDP offer through the broker and turns each publish response into a
 * StreamAnswer. Each answer is then kept in the owner's publish stream info subject, and later
 * video flag changes reconfigure the stream.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

import kotlin.Pair;

import org.webrtc.SessionDescription;

import timber.log.Timber;

public final class PublishFlow<T, R> implements io.reactivex.functions.Function {
    public final OfferPublishMapper owner;
    public final SessionDescription offer;

    @Override
    public Object apply(Object o) {
      // The pair holds the last stored answer as an Optional and the current video flag.
      Pair pair = (Pair) o;
      Optional streamInfoData = (Optional) pair.getFirst();
      Boolean videoEnabled = (Boolean) pair.getSecond();
      Thread.currentThread();
      MediaBrokerClient client = this.owner.getOwner().getClient();
      String description = this.offer.description;
      boolean video = videoEnabled;
      MediaBrokerClient.StreamAnswer previous = (MediaBrokerClient.StreamAnswer) streamInfoData.value;
      // With no earlier answer, the stream id and token are null, so the broker is asked for a new
      // stream; otherwise the earlier id and token are reused.
      String streamId = previous != null ? previous.getStreamId() : null;
      String token = previous != null ? previous.getToken() : null;
      io.reactivex.Observable publishStream = MediaBrokerPublish.publishStream(client, description, true, video, streamId, token, this.owner.getOwner().getUserData());

      io.reactivex.Observable answers = publishStream.doOnNext(PublishResponseLogger.INSTANCE)
              .map(new PublishResultMapper<>(videoEnabled))
              .flatMap(new PublishFlowMapper<>(this));

      // Each answer is stored through PublishResultConsumer before it reaches downstream.
      return answers.doOnNext(new PublishResultConsumer<>(this));
    }

    public PublishFlow(OfferPublishMapper owner, SessionDescription offer) {
      this.owner = owner;
      this.offer = offer;
    }
}
