/*
 * Delivers a getStats result array to an RxJava single, skipping the emit when the subscriber has
 * already disposed.
 */
package app.media2;

import io.reactivex.SingleEmitter;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

public final class StatsCallbackObserver
    	implements StatsObserver
{
	public final SingleEmitter emitter;

	@Override
	public final void onComplete(StatsReport[] it)
	{
		if(!this.emitter.isDisposed())
		{
			this.emitter.onSuccess(it);
		}
	}

	public StatsCallbackObserver(SingleEmitter emitter)
	{
		this.emitter = emitter;
	}

}
