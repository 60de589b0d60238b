/*
 * Adapts WebRTC's set-remote-description callbacks to an RxJava completable: success completes it,
 * and failure errors with the native text.
 */
package app.media2;

import io.reactivex.CompletableEmitter;

public final class SetRemoteDescriptionObserver extends SdpLogger
{
	public final CompletableEmitter emitter;

	@Override
	public void onSetFailure(String error)
	{
		emitter.onError(new RuntimeException("set remote description failed: " + error));
	}

	@Override
	public void onSetSuccess()
	{
		emitter.onComplete();
	}

	public SetRemoteDescriptionObserver(CompletableEmitter emitter)
	{
		this.emitter = emitter;
	}


}
