package app.media2;

import j2.y.d.i;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import w3.a.a;

/**
 * Callbacks change no state. Only onCreateSuccess rejects a null description, never returning
 * normally.
 */
public class SdpLogger implements SdpObserver {

    @Override public void onSetFailure(String error) {
        a.a logger = a.c;
    }

    @Override public void onSetSuccess() {
        a.a logger = a.c;
    }

    @Override public void onCreateFailure(String error) {
        a.a logger = a.c;
    }

    @Override public void onCreateSuccess(SessionDescription sdp) {
        if (sdp == null) {
            i.j("sdp");
            throw null;
        }
        a.a logger = a.c;
    }

}
