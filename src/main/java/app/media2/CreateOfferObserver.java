/*
 * Adapts WebRTC's create-offer callbacks to an RxJava single emitter: a created description is
 * emitted as success, and a failure becomes a RuntimeException carrying the error text.
 */
package app.media2;

import io.reactivex.SingleEmitter;

import org.webrtc.SessionDescription;

public final class CreateOfferObserver extends SdpLogger
{
    public final SingleEmitter emitter;

    @Override
    public void onCreateFailure(String error)
    {
        emitter.onError(new RuntimeException("create offer failed: " + error));
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp)
    {
        emitter.onSuccess(sdp);
    }

    public CreateOfferObserver(SingleEmitter emitter)
    {
        this.emitter = emitter;
    }

}
