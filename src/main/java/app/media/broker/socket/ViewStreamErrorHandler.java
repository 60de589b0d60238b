/*
 * Error consumer with side effects only: on a broker STREAM_NOT_FOUND error it writes the stream
 * id into the connector's shared ObjectRef. Because it is used with doOnError, the error itself
 * still continues downstream.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.MediaBrokerErrorCode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

public final class ViewStreamErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final ViewStreamConnector this$0;
    public final String $streamId;

    public ViewStreamErrorHandler(ViewStreamConnector viewStreamConnector, String streamId) {
        this.this$0 = viewStreamConnector;
        this.$streamId = streamId;
    }

    @Override
    public void accept(Throwable error) {
        if (error instanceof MediaBrokerException
                && ((MediaBrokerException) error).getErrorCode() == MediaBrokerErrorCode.STREAM_NOT_FOUND) {
            // Any other error leaves the holder unchanged, so an earlier missing id is kept.
            this.this$0.$missingStreamId.element = this.$streamId;
        }
    }
}
