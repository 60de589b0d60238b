/*
 * Observes listen-stream errors without handling them, so the stream still fails; it only clears
 * the shared view-id subject when the error means the view is gone.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

import com.obbetra.bora.network.mediabroker.model.MediaBrokerErrorCode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

public final class ListenErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.subjects.BehaviorSubject subject;

    public ListenErrorHandler(io.reactivex.subjects.BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        String message = "listen error! " + error;
        // Errors of any other type become null here, so their error code reads as null and can
        // never equal VIEW_NOT_FOUND.
        MediaBrokerException brokerException = (MediaBrokerException) (!(error instanceof MediaBrokerException) ? null : error);
        // A missing view or a wrapped failure clears the current view id
        if ((brokerException != null ? brokerException.getErrorCode() : null) == MediaBrokerErrorCode.VIEW_NOT_FOUND || (error instanceof MediaBrokerClient.WrappedException)) {
            io.reactivex.subjects.BehaviorSubject viewIdSubject = subject;
            // Emitting Optional.EMPTY marks no view id as current for every subscriber; other
            // errors leave the subject unchanged.
            viewIdSubject.onNext(Optional.EMPTY);
        }
    }
}
