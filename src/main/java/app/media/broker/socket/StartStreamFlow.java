package app.media.broker.socket;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerUserData;
import com.obbetra.bora.network.mediabroker.model.StartStreamRequest;

import java.util.concurrent.TimeUnit;

import org.webrtc.SessionDescription;

/**
 * Sends a stream start request carrying the SDP answer and publisher data, then waits for the
 * broker's reply to it.
 */
public final class StartStreamFlow<T, R> implements io.reactivex.functions.Function {
    public final MediaBrokerClient broker;
    public final String name;
    public final String streamId;
    public final SessionDescription answer;
    public final MediaBrokerClient.PublisherInfo userData;

    @Override
    public Object apply(Object o) {
      MediaBrokerWebSocket webSocket = (MediaBrokerWebSocket) o;
      // Sent with the request and compared with the reply's id field, so it is what ties this
      // reply to this request.
      String id = MediaBrokerClient.nextRequestId(this.broker);

      // Constructs a media broker request using stream start data.
      StartStreamRequest request = new StartStreamRequest(this.name, this.streamId, this.answer.description,
              MediaBrokerUserData.Companion.from(this.userData));

      MediaBrokerClient broker = this.broker;

      // Broker messages and errors are merged; the reply carrying this request's id is taken.
      io.reactivex.Single response = io.reactivex.Observable.merge(broker.messageSubject, broker.errorSubject.flatMap(ErrorPropagator.INSTANCE))
              .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
              .filter(new StreamIdFilter<>(id))
              .flatMapIterable(new StartStreamResponseMapper<>(broker))
              .firstOrError();

      // The request goes out on subscription, once the reply is watched. The 30-second limit on the reply is counted on the
      // io scheduler, so a silent broker ends the wait.
      return MediaBrokerClient.awaitReply(response, new StartStreamSubscriber<>(this, request, webSocket, id)).subscribeOn(SchedulerProvider.io()).timeout(30L, TimeUnit.SECONDS, SchedulerProvider.io());
    }

    public StartStreamFlow(MediaBrokerClient broker, String name, String streamId, SessionDescription answer, MediaBrokerClient.PublisherInfo userData) {
      this.broker = broker;
      this.name = name;
      this.streamId = streamId;
      this.answer = answer;
      this.userData = userData;
    }
}
