/*
 * Maps each upstream item, whatever its value, to a heartbeat sent through the broker client.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.HeartbeatRequest;

public final class HeartbeatMapper<T, R> implements io.reactivex.functions.Function {
    public final MediaBrokerClient broker;

    @Override
    public Object apply(Object o) {
      // The input is ignored; every call sends the same shared HeartbeatRequest.
      return this.broker.sendRequest(HeartbeatRequest.INSTANCE);
    }

    public HeartbeatMapper(MediaBrokerClient broker) {
      this.broker = broker;
    }
}
