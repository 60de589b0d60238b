package app.media.broker.socket;

import app.device.JsonMapperHolder;
import app.media2.RendererEvent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;
import com.obbetra.bora.network.mediabroker.model.ConfigureStreamRequest;
import com.obbetra.bora.network.mediabroker.model.ConfigureViewRequest;
import com.obbetra.bora.network.mediabroker.model.DestroyViewRequest;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerRequest;
import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;
import com.obbetra.bora.network.mediabroker.model.RestartNeededEvent;
import com.obbetra.bora.network.mediabroker.model.UnpublishStreamRequest;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.webrtc.PeerConnection;
import timber.log.Timber;

/**
 * Client of the media broker: one OkHttp WebSocket (opened lazily by {@link ClientHolder} from the
 * broker connection info) carrying JSON requests, each with an "id" that the broker's reply repeats.
 * Replies and broker events arrive on {@link #messageSubject}; socket failures on {@link #errorSubject}.
 * While a socket is open a heartbeat request is sent every {@link #HEARTBEAT_INTERVAL_SECONDS} seconds.
 */
public final class MediaBrokerClient {
    public static final long HEARTBEAT_INTERVAL_SECONDS = 10L;

    /** First event of every publish stream, before the broker has answered. */
    public static final PublishEvent INITIAL_PUBLISH_EVENT = new PublishEvent();

    /** First event of every listen stream, before a view is connected. */
    public static final RendererEvent initialListenState = new RendererEvent.IceStateEvent(PeerConnection.IceConnectionState.NEW);

    public final OkHttpClient httpClient;
    public final ObjectMapper objectMapper;
    public final PublishSubject<JsonNode> messageSubject = PublishSubject.create();
    public final PublishSubject<Throwable> errorSubject = PublishSubject.create();
    /** Completes when {@link #close()} is called; pending requests then end. */
    public final CompletableSubject closeSignal = CompletableSubject.create();
    public final ClientHolder webSocketProvider;
    private final AtomicLong requestIds = new AtomicLong();
    private final WebSocketListener webSocketListener = new BrokerListener();
    private Disposable heartbeat;

    public MediaBrokerClient(OkHttpClient httpClient, Single<MediaBrokerConnectionInfo> connectionInfo) {
        this.httpClient = httpClient;
        this.objectMapper = JsonMapperHolder.getMapper();
        this.webSocketProvider = new ClientHolder(this, connectionInfo);
    }

    public WebSocketListener getWebSocketListener() {
        return this.webSocketListener;
    }

    /** Closes the open socket and ends every pending request. */
    public void close() {
        this.closeSignal.onComplete();
        stopHeartbeat();
        this.webSocketProvider.close();
    }

    public static String nextRequestId(MediaBrokerClient client) {
        return String.valueOf(client.requestIds.incrementAndGet());
    }

    /**
     * Watches for the reply first and only then sends the request, so a reply that comes back at
     * once cannot pass before anyone listens (the subjects keep no messages for late subscribers).
     */
    public static <T> Single<T> awaitReply(Single<T> reply, io.reactivex.functions.Consumer<? super Disposable> send) {
        return Single.defer(() -> {
            io.reactivex.subjects.SingleSubject<T> result = io.reactivex.subjects.SingleSubject.create();
            Disposable watching = reply.subscribe(result::onSuccess, result::onError);
            send.accept(watching);
            return result.doOnDispose(watching::dispose);
        });
    }

    /** Writes the request as one JSON text frame, with the given id added to its fields. */
    public static void sendOverSocket(MediaBrokerClient client, MediaBrokerWebSocket webSocket, String id, MediaBrokerRequest request) throws JsonProcessingException {
        ObjectNode tree = client.objectMapper.valueToTree(request);
        tree.put("id", id);
        webSocket.send(client.objectMapper.writeValueAsString(tree));
    }

    /** Sends the request and completes when the broker answers it with status "ok". */
    public Completable sendRequest(MediaBrokerRequest request) {
        return this.webSocketProvider.observeGet().flatMapCompletable(new ViewRequestHolder(this, request)).takeUntil(this.closeSignal);
    }

    public static Completable configureStream(MediaBrokerClient client, String streamId, String token, boolean audioEnabled, boolean videoEnabled) {
        return client.sendRequest(new ConfigureStreamRequest(streamId, token, audioEnabled, videoEnabled));
    }

    public static Completable configureView(MediaBrokerClient client, String viewId, StreamMode mode, boolean playAudio, boolean playVideo, long preferredSubstream) {
        return client.sendRequest(new ConfigureViewRequest(viewId, playAudio, playVideo, mode.getValue(), preferredSubstream));
    }

    /** Ends a view created for listening. */
    public static Completable stopListening(MediaBrokerClient client, String viewId) {
        return client.sendRequest(new DestroyViewRequest(viewId));
    }

    /** Ends a published stream. */
    public static Completable createPublishCompletion(MediaBrokerClient client, String streamId, String token) {
        return client.sendRequest(new UnpublishStreamRequest(streamId, token));
    }

    /** The new offers the broker sends for a view when its stream must be restarted. */
    public static Observable<Offer> createOfferStream(MediaBrokerClient client, String streamId, String viewId) {
        Observable<RestartNeededEvent> events = client.webSocketProvider.observeGet()
                .flatMapObservable(new RestartEventStreamFactory<MediaBrokerWebSocket, Observable<RestartNeededEvent>>(client, RestartNeededEvent.Companion.predicate(viewId, streamId)))
                .takeUntil(client.closeSignal.toObservable());
        return events.map(event -> new Offer(event.getViewId(), event.getStreamId(), event.getOffer()));
    }

    private synchronized void startHeartbeat() {
        stopHeartbeat();
        this.heartbeat = Observable.interval(HEARTBEAT_INTERVAL_SECONDS, HEARTBEAT_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMapCompletable(new HeartbeatMapper<Long, Completable>(this))
                .subscribe(() -> { }, error -> {
                    // A heartbeat left unanswered means the connection is gone: drop the socket so
                    // the next request opens a new one.
                    Timber.e(error, "media broker heartbeat failed");
                    this.webSocketProvider.cancel();
                });
    }

    private synchronized void stopHeartbeat() {
        if (this.heartbeat != null) {
            this.heartbeat.dispose();
            this.heartbeat = null;
        }
    }

    private final class BrokerListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            startHeartbeat();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                messageSubject.onNext(objectMapper.readTree(text));
            } catch (JsonProcessingException e) {
                Timber.e(e, "unreadable media broker message");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code == 1005 ? 1000 : code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (webSocketProvider.forget(webSocket)) {
                stopHeartbeat();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (webSocketProvider.forget(webSocket)) {
                stopHeartbeat();
            }
            errorSubject.onNext(new WrappedException(t));
        }
    }

    /** Who publishes: sent to the broker as user data (enabled is sent as isHost). */
    public static final class HakunaIdentity {
        public final String hakunaId;
        public final boolean enabled;

        public HakunaIdentity(String hakunaId, boolean enabled) {
            this.hakunaId = hakunaId;
            this.enabled = enabled;
        }

        public String getHakunaId() {
            return this.hakunaId;
        }

        public boolean getEnabled() {
            return this.enabled;
        }
    }

    /** Who listens, and to whose stream: sent to the broker as user data. */
    public static final class PublisherInfo {
        public final boolean enabled;
        public final String hakunaId;
        public final String publisherHakunaId;

        public PublisherInfo(boolean enabled, String hakunaId, String publisherHakunaId) {
            this.enabled = enabled;
            this.hakunaId = hakunaId;
            this.publisherHakunaId = publisherHakunaId;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getHakunaId() {
            return this.hakunaId;
        }

        public String getPublisherHakunaId() {
            return this.publisherHakunaId;
        }
    }

    /** Playout mode of a view, sent as its value. */
    public enum StreamMode {
        STREAMING("streaming"),
        INTERACTIVE("interactive");

        private final String value;

        StreamMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public static class PublishEvent {
    }

    /**
     * The broker's answer to a publish, with the video flag that publish used; its SDP answer is
     * the description the publisher's peer connection takes as remote (RemoteAnswerApplier).
     */
    public static final class StreamAnswer extends PublishEvent implements app.live.room.WebRtcManager.SessionDescriptionProvider {
        public final PublishStreamResponse response;
        public final boolean local;

        public StreamAnswer(PublishStreamResponse response, boolean local) {
            this.response = response;
            this.local = local;
        }

        public PublishStreamResponse getResponse() {
            return this.response;
        }

        public String getStreamId() {
            return this.response.getStreamId();
        }

        public String getToken() {
            return this.response.getToken();
        }

        public boolean getLocal() {
            return this.local;
        }

        @Override
        public org.webrtc.SessionDescription getLocalDescription() {
            return new org.webrtc.SessionDescription(org.webrtc.SessionDescription.Type.ANSWER, this.response.getAnswer());
        }
    }

    /** An SDP offer the broker made for a view of a stream. */
    public static final class Offer {
        public final String viewId;
        public final String streamId;
        public final String offer;

        public Offer(String viewId, String streamId, String offer) {
            this.viewId = viewId;
            this.streamId = streamId;
            this.offer = offer;
        }

        public String getViewId() {
            return this.viewId;
        }

        public String getStreamId() {
            return this.streamId;
        }

        public String getOffer() {
            return this.offer;
        }
    }

    /** The broker asked for the stream to be published again. */
    public static final class StreamException extends RuntimeException {
    }

    /** A failure of the socket itself. */
    public static final class WrappedException extends RuntimeException {
        public WrappedException(Throwable cause) {
            super(cause);
        }
    }
}
