package app.media.broker.socket;

import app.live.room.WebRtcManager;
import app.data.optional.Optional;

public final class ListenCompleteAction implements q3.a.d0.a {
    public final ListenStreamCallable broker;
    public final q3.a.l0.a subject;

    public ListenCompleteAction(ListenStreamCallable listenCallable, q3.a.l0.a subject) {
        this.broker = listenCallable;
        this.subject = subject;
    }

    @Override
    public final void run() {
        w3.a.a.c.l("listen");
        Thread.currentThread();
        // Reads the latest stored view id. stopListening runs only when a non-null view id is
        // present.
        Optional optional = (Optional) subject.s0();
        if (optional != null) {
            String viewId = (String) optional.value;
            if (viewId != null) {
                w3.a.a.c.l("listen");
                Thread.currentThread();
                WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
                webRtcManager.execute(MediaBrokerClient.stopListening(broker.owner, viewId));
            }
        }
        // The reset happens even when no view id was found, so a later read always starts from
        // EMPTY.
        q3.a.l0.a viewIdSubject = subject;
        Optional.Companion companion = Optional.Companion;
        viewIdSubject.f(Optional.EMPTY);
    }
}
