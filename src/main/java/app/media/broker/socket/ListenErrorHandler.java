package app.media.broker.socket;

import app.data.optional.Optional;

import com.obbetra.bora.network.mediabroker.model.MediaBrokerErrorCode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

/**
 * Holds the subject that stores the current view id. Only the two error kinds checked below reset
 * it to EMPTY.
 */
public final class ListenErrorHandler<T> implements q3.a.d0.f {
    public final q3.a.l0.a subject;

    public ListenErrorHandler(q3.a.l0.a subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        w3.a.a.c.l("listen");
        String message = "listen error! " + error;
        // Any error that is not a MediaBrokerException becomes null here. The error-code test then
        // compares null, so only the WrappedException check can match.
        MediaBrokerException brokerException = (MediaBrokerException) (!(error instanceof MediaBrokerException) ? null : error);
        // A missing view or a wrapped failure clears the current view id
        if ((brokerException != null ? brokerException.getErrorCode() : null) == MediaBrokerErrorCode.VIEW_NOT_FOUND || (error instanceof MediaBrokerClient.WrappedException)) {
            q3.a.l0.a viewIdSubject = subject;
            Optional.Companion companion = Optional.Companion;
            viewIdSubject.f(Optional.EMPTY);
        }
    }
}
