/*
 * Single source that, on each subscription, asks the peer connection for an answer with the stored
 * constraints and reports the result through a CreateAnswerObserver bound to that subscriber.
 */
package app.media2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

public final class CreateAnswerSingle<T>
    	implements SingleOnSubscribe<T>
{
	public final PeerConnection peerConnection;
	public final MediaConstraints constraints;

	@Override
	public final void subscribe(SingleEmitter<T> emitter)
	{
		// A subscriber that has already disposed gets no native answer request at all.
		if(emitter.isDisposed())
		{
			return;
		}

		CreateAnswerObserver observer = new CreateAnswerObserver(emitter);
		peerConnection.createAnswer(observer, constraints);
	}

	public CreateAnswerSingle(PeerConnection peerConnection, MediaConstraints constraints)
	{
		this.peerConnection = peerConnection;
		this.constraints = constraints;
	}


}
