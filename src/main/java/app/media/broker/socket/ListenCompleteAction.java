/*
 * Runs when a listen stream ends: if the shared subject holds a view id, it asks the client to
 * stop listening on that view and hands the result to WebRtcManager, then resets the subject to
 * empty.
 */
package app.media.broker.socket;

import app.live.room.WebRtcManager;
import app.data.optional.Optional;

public final class ListenCompleteAction implements io.reactivex.functions.Action {
    public final ListenStreamCallable broker;
    public final io.reactivex.subjects.BehaviorSubject subject;

    public ListenCompleteAction(ListenStreamCallable listenCallable, io.reactivex.subjects.BehaviorSubject subject) {
        this.broker = listenCallable;
        this.subject = subject;
    }

    @Override
    public final void run() {
        Thread.currentThread();
        // getValue can be null; a null Optional or one holding no view id skips the stop request.
        Optional optional = (Optional) subject.getValue();
        if (optional != null) {
            String viewId = (String) optional.value;
            if (viewId != null) {
                Thread.currentThread();
                WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
                webRtcManager.emitCompletion(MediaBrokerClient.stopListening(broker.owner, viewId));
            }
        }
        io.reactivex.subjects.BehaviorSubject viewIdSubject = subject;
        // Runs whether or not a stop was sent, so subscribers of the subject never see the ended
        // view id as current.
        viewIdSubject.onNext(Optional.EMPTY);
    }
}
