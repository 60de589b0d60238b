package app.media.broker.socket;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.data.RemoteFlags;
import com.obbetra.bora.network.mediabroker.model.CreateViewRequest;

import java.util.concurrent.TimeUnit;

/**
 * Sends a create view request over the web socket and waits for the broker's reply to it.
 */
public final class CreateViewFlow<T, R> implements io.reactivex.functions.Function {
    public final MediaBrokerClient broker;
    public final String name;
    public final boolean videoEnabled;
    public final boolean audioEnabled;
    public final MediaBrokerClient.StreamMode options;

    @Override
    public Object apply(Object o) {
      MediaBrokerWebSocket webSocket = (MediaBrokerWebSocket) o;
      // Sent with the request and compared with the reply's id field, so it is what ties this
      // reply to this request.
      String id = MediaBrokerClient.nextRequestId(this.broker);
      // The SDES flag is read when the request is built, so a flag change affects only later
      // requests.
      CreateViewRequest request = new CreateViewRequest(this.name, this.videoEnabled, this.audioEnabled, this.options.getValue(), RemoteFlags.INSTANCE.isSdesEnabled());
      MediaBrokerClient broker = this.broker;

      // Broker messages and errors are merged; the reply carrying this request's id is taken.
      io.reactivex.Single response = io.reactivex.Observable.merge(broker.messageSubject, broker.errorSubject.flatMap(ErrorPropagator.INSTANCE))
              .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
              .filter(new ViewIdFilter<>(id))
              .flatMapIterable(new CreateViewResponseMapper<>(broker))
              .firstOrError();

      // The request goes out on subscription, once the reply is watched. The 30-second limit on the reply is counted on the
      // io scheduler, so a silent broker ends the wait.
      return MediaBrokerClient.awaitReply(response, new ViewRequestSubscriber<>(this, request, webSocket, id)).subscribeOn(SchedulerProvider.io()).timeout(30L, TimeUnit.SECONDS, SchedulerProvider.io());
    }

    public CreateViewFlow(MediaBrokerClient broker, String name, boolean videoEnabled, boolean audioEnabled, MediaBrokerClient.StreamMode options) {
      this.broker = broker;
      this.name = name;
      this.videoEnabled = videoEnabled;
      this.audioEnabled = audioEnabled;
      this.options = options;
    }
}
