/*
 * Pairs each publish response with the video flag that was set when the publish was sent.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;

public final class PublishResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final Boolean videoEnabled;

    @Override
    public Object apply(Object o) {
      PublishStreamResponse it = (PublishStreamResponse) o;
      // booleanValue unboxes the flag, so a null flag fails here with a NullPointerException.
      return new MediaBrokerClient.StreamAnswer(it, this.videoEnabled.booleanValue());
    }

    public PublishResultMapper(Boolean videoEnabled) {
      this.videoEnabled = videoEnabled;
    }
}
