/*
 * Reduces a create view response to the Offer that downstream code uses.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.CreateViewResponse;

public final class ViewInfoMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ViewInfoMapper INSTANCE = new ViewInfoMapper<>();

    @Override
    public Object apply(Object o) {
      CreateViewResponse it = (CreateViewResponse) o;
      // Copies only the view id, stream id and offer; the other response fields are dropped.
      return new MediaBrokerClient.Offer(it.getViewId(), it.getStreamId(), it.getOffer());
    }
}
