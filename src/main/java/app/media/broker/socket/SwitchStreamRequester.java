package app.media.broker.socket;

import app.util.rx.SchedulerProvider;
import com.obbetra.bora.network.mediabroker.model.SwitchStreamRequest;

import java.util.concurrent.TimeUnit;

import unnamed.ErrorSignals;

public final class SwitchStreamRequester<T, R> implements q3.a.d0.j_2<MediaBrokerWebSocket, q3.a.v> {
    public final MediaBrokerClient this$0;
    public final String $viewId;
    public final String $streamId;
    public final boolean videoEnabled;

    public SwitchStreamRequester(MediaBrokerClient client, String viewId, String streamId, boolean videoEnabled) {
        this.this$0 = client;
        this.$viewId = viewId;
        this.$streamId = streamId;
        this.videoEnabled = videoEnabled;
    }

    // Sends the request on subscribe and waits up to 30 seconds for the reply with the same id.
    @Override
    public q3.a.v apply(MediaBrokerWebSocket webSocket) {
        // A fresh id on every call ties the broker's reply to this request alone. Replies carrying
        // other ids are filtered out.
        String requestId = MediaBrokerClient.nextRequestId(this.this$0);
        // The video flag is fixed at construction, and no stream mode is sent.
        SwitchStreamRequest switchStreamRequest = new SwitchStreamRequest(this.$viewId, this.$streamId, this.videoEnabled);
        MediaBrokerClient client = this.this$0;
        // Replies and error signals are read together, then filtered by request id and parsed.
        q3.a.v response = q3.a.p.P(client.messageSubject, client.errorSubject.F(ErrorSignals.TO_ERROR, false, Integer.MAX_VALUE)).m0(q3.a.b.BUFFER).k(new SwitchResponseIdFilter<>(requestId))
                .n(new SwitchStreamResponseParser<>(client)).l();
        return response.o(new WebSocketRequestSender<>(this, switchStreamRequest, webSocket, requestId)).H(SchedulerProvider.io()).K(30L, TimeUnit.SECONDS, SchedulerProvider.io());
    }
}
