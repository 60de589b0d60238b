/*
 * A Consumer run on each publish response; it reads the stream id, the token and the current
 * thread, and passes the response on unchanged.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;

import timber.log.Timber;

public final class PublishResponseLogger<T> implements io.reactivex.functions.Consumer {
    public static final PublishResponseLogger INSTANCE = new PublishResponseLogger<>();

    @Override
    public void accept(Object o) {
      PublishStreamResponse it = (PublishStreamResponse) o;
      it.getStreamId();
      it.getToken();
      Thread.currentThread();
    }
}
