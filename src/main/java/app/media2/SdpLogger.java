/*
 * Acts as an SdpObserver in which every callback does nothing. Only onCreateSuccess checks its
 * argument, and a null description throws through the Kotlin check.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import timber.log.Timber;

public class SdpLogger implements SdpObserver {

    @Override public void onSetFailure(String error) {
    }

    @Override public void onSetSuccess() {
    }

    @Override public void onCreateFailure(String error) {
    }

    @Override public void onCreateSuccess(SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
    }

}
