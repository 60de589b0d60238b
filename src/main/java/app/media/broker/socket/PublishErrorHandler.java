package app.media.broker.socket;

import app.data.optional.Optional;

import com.obbetra.bora.network.mediabroker.model.MediaBrokerErrorCode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * On a publish error, forgets the stored publish answer when the broker no longer knows the stream
 * or the socket failed, so the next publish starts a new stream instead of resuming the old one.
 */
public final class PublishErrorHandler<T> implements Consumer<Throwable> {
    public final BehaviorSubject subject;

    public PublishErrorHandler(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public void accept(Throwable error) {
        PublishErrorLogger.INSTANCE.accept(error);
        if ((error instanceof MediaBrokerException && ((MediaBrokerException) error).getErrorCode() == MediaBrokerErrorCode.STREAM_NOT_FOUND)
                || error instanceof MediaBrokerClient.WrappedException) {
            this.subject.onNext(Optional.EMPTY);
        }
    }
}
