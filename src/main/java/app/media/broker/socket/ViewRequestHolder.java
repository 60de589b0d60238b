/*
 * Serves as the function that turns a broker web socket into one send-and-confirm step. Each call
 * takes a new request id from the client and merges the client's message stream with its error
 * stream (errors mapped by ErrorPropagator). It keeps the first reply carrying that id and hands
 * it to StatusResponseChecker before completing. awaitReply receives both that reply wait and a
 * ViewStarter built with the same socket and id.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends one request that needs only a status reply: the reply carrying the request's id must say
 * "ok" within 30 seconds.
 */
public final class ViewRequestHolder implements Function<MediaBrokerWebSocket, CompletableSource> {
    public final MediaBrokerClient client;
    public final MediaBrokerRequest request;

    public ViewRequestHolder(MediaBrokerClient client, MediaBrokerRequest request) {
        this.client = client;
        this.request = request;
    }

    public MediaBrokerClient getClient() {
        return this.client;
    }

    public MediaBrokerRequest getRequest() {
        return this.request;
    }

    @Override
    public CompletableSource apply(MediaBrokerWebSocket webSocket) {
        String id = MediaBrokerClient.nextRequestId(this.client);
        // The error stream is merged in so that what errorSubject emits reaches the same chain as
        // the replies, ahead of the id filter.
        Observable<JsonNode> replies = Observable.merge(this.client.messageSubject, this.client.errorSubject.flatMap(ErrorPropagator.INSTANCE));
        // firstOrError fails if the merged stream completes before any reply with this id. The
        // 30-second timeout wraps the whole send-and-wait and surfaces as an error to the
        // subscriber.
        return MediaBrokerClient.awaitReply(replies.filter(new IdFilter<JsonNode>(id)).firstOrError(), new ViewStarter<>(this, webSocket, id))
                .doOnSuccess(new StatusResponseChecker<JsonNode>(this.client))
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .timeout(30L, TimeUnit.SECONDS, Schedulers.io());
    }
}
