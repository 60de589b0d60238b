/*
 * Turns any republish-needed event into an error carrying StreamException, so a republish request
 * ends the stream with a failure.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.RepublishNeededEvent;

public final class RepublishEventMapper<T, R> implements io.reactivex.functions.Function<RepublishNeededEvent, io.reactivex.Observable> {
    public static final RepublishEventMapper INSTANCE = new RepublishEventMapper<>();

    @Override
    public io.reactivex.Observable apply(RepublishNeededEvent republishNeededEvent) {
        return io.reactivex.Observable.error(new MediaBrokerClient.StreamException());
    }
}
