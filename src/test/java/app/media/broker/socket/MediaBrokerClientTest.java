/*
 * Runs MediaBrokerClient over OkHttp against a StandInServer's media broker, whose stream and view
 * maps the tests fill and inspect directly. setUp registers a host user, a token and one stream
 * with a known offer and flags. It hands the client a Single of connection info pointing at the
 * server, and tearDown closes the client and then the server. The tests cover a heartbeat,
 * changing a stream's audio and video flags, the error for an unknown stream, switching a view
 * onto a stream, and unpublishing it.
 */
package app.media.broker.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;
import com.obbetra.bora.network.mediabroker.model.HeartbeatRequest;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerErrorCode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.server.MediaBroker;
import standin.server.StandInServer;
import standin.server.State;

/** The media broker client against the media broker of the server stand-in. */
public class MediaBrokerClientTest {
    private StandInServer server;
    private MediaBrokerClient client;
    private MediaBroker.Stream stream;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        State.User host = server.state().addUser("host1", "Host");
        String token = server.state().newToken(host);
        // The stream object itself is put into the broker's map. Configure and unpublish can
        // therefore be checked by reading this same object or the map afterwards.
        stream = new MediaBroker.Stream();
        stream.streamId = "stream-a";
        stream.token = "token-a";
        stream.publisher = "host1";
        // The stored offer says a=sendrecv, while the switch test expects a=sendonly in the offer
        // it receives.
        stream.offer = "v=0\r\na=sendrecv\r\n";
        stream.audioEnabled = true;
        stream.videoEnabled = true;
        server.mediaBroker().streams().put(stream.streamId, stream);
        client = new MediaBrokerClient(new OkHttpClient(),
                Single.just(new MediaBrokerConnectionInfo(server.mediaBrokerUri(), host.hakunaId, token, null)));
    }

    @After
    public void tearDown() {
        client.close();
        server.close();
    }

    @Test
    public void heartbeatIsAnswered() {
        // blockingAwait with a timeout returns false if nothing completes within 10 seconds, so a
        // missing reply fails assertTrue instead of blocking the test.
        assertTrue(client.sendRequest(HeartbeatRequest.INSTANCE).blockingAwait(10, TimeUnit.SECONDS));
    }

    @Test
    public void configureStreamChangesTheBrokersStream() {
        // The two booleans are audio and then video. Passing true, false keeps audio on and turns
        // video off on the broker's stream object.
        assertTrue(MediaBrokerClient.configureStream(client, "stream-a", "token-a", true, false).blockingAwait(10, TimeUnit.SECONDS));
        assertFalse(stream.videoEnabled);
        assertTrue(stream.audioEnabled);
    }

    @Test
    public void unknownStreamFailsWithTheBrokersErrorCode() {
        try {
            // The broker's failure comes out of blockingAwait as the MediaBrokerException itself,
            // carrying STREAM_NOT_FOUND. Its getResponse gives the request name configureStream.
            MediaBrokerClient.configureStream(client, "no-such-stream", "x", true, true).blockingAwait(10, TimeUnit.SECONDS);
            fail("expected the broker's error");
        } catch (MediaBrokerException e) {
            assertEquals(MediaBrokerErrorCode.STREAM_NOT_FOUND, e.getErrorCode());
            assertEquals("configureStream", e.getResponse());
        }
    }

    @Test
    public void switchStreamGivesTheStreamsOfferAndUnpublishEndsIt() {
        // a view to switch: the broker creates it for a viewer's createView
        MediaBroker.View view = new MediaBroker.View();
        view.viewId = "view-a";
        view.streamId = "stream-a";
        // The view is registered under its id, so the switch request for view-a finds it.
        server.mediaBroker().views().put(view.viewId, view);
        // Takes the client's socket from webSocketProvider and flat-maps it through
        // SwitchStreamRequester for view-a and stream-a. The raw Function cast is why the
        // unchecked and rawtypes warnings are suppressed.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Single<com.obbetra.bora.network.mediabroker.model.SwitchStreamResponse> switched = client.webSocketProvider.observeGet()
                .flatMap((io.reactivex.functions.Function) new SwitchStreamRequester<>(client, "view-a", "stream-a", true));
        // SwitchResponseToStreamInfo turns the response into an Offer carrying the view id, the
        // stream id and the SDP offer.
        MediaBrokerClient.Offer offer = switched.map(SwitchResponseToStreamInfo.INSTANCE::apply).blockingGet();
        assertEquals("view-a", offer.getViewId());
        assertEquals("stream-a", offer.getStreamId());
        assertNotNull(offer.getOffer());
        assertTrue(offer.getOffer().contains("a=sendonly"));

        // Publish completion for stream-a with its token completes, and afterwards the stream is
        // gone from the broker's map.
        assertTrue(MediaBrokerClient.createPublishCompletion(client, "stream-a", "token-a").blockingAwait(10, TimeUnit.SECONDS));
        assertFalse(server.mediaBroker().streams().containsKey("stream-a"));
    }
}
