/*
 * Subscribe hook for SwitchStreamRequester. When the reply wait is subscribed, it writes the
 * switch-stream request to the socket tagged with the request id that SwitchResponseIdFilter
 * matches against.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerRequest;

public final class WebSocketRequestSender<T> implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    public final SwitchStreamRequester this$0;
    public final MediaBrokerRequest $request;
    public final MediaBrokerWebSocket $webSocket;
    public final String $requestId;

    public WebSocketRequestSender(SwitchStreamRequester switchStreamRequester, MediaBrokerRequest request, MediaBrokerWebSocket webSocket, String requestId) {
        this.this$0 = switchStreamRequester;
        this.$request = request;
        this.$webSocket = webSocket;
        this.$requestId = requestId;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) throws JsonProcessingException {
        this.$request.getRequest();
        MediaBrokerClient client = this.this$0.this$0;
        // A JsonProcessingException from sending the request escapes accept unchanged.
        MediaBrokerClient.sendOverSocket(client, this.$webSocket, this.$requestId, this.$request);
    }
}
