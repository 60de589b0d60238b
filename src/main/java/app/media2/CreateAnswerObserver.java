/*
 * Adapts WebRTC's create-answer callbacks to an RxJava single: a generated description goes to
 * onSuccess, and a failure becomes a RuntimeException carrying the native error text.
 */
package app.media2;

import io.reactivex.SingleEmitter;

import org.webrtc.SessionDescription;

public final class CreateAnswerObserver extends SdpLogger
{
	public final SingleEmitter emitter;

	@Override
	public void onCreateFailure(String error)
	{
		emitter.onError(new RuntimeException("create answer failed: " + error));
	}

	@Override
	public void onCreateSuccess(SessionDescription sdp)
	{
		emitter.onSuccess(sdp);
	}

	public CreateAnswerObserver(SingleEmitter emitter)
	{
		this.emitter = emitter;
	}


}
