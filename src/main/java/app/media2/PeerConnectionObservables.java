/*
 * Wraps callback-based PeerConnection operations (offer creation, local and remote description,
 * stats queries) as RxJava singles and completables, so signalling steps can be chained. Each
 * wrapper issues its native call only at subscription and only when the subscriber has not yet
 * disposed. The description and stats wrappers subscribe and observe on the io scheduler. The two
 * bitrate wrappers run on WebRtcManager's peer-connection scheduler and change sender encodings in
 * place. The volume helper builds on the stats wrapper, and the simulcast helper falls back to a
 * built-in two-level bitrate ladder.
 */
package app.media2;

import com.galtedor.bora.api.client.model.BitrateInfo;

import app.data.optional.Optional;
import app.live.room.WebRtcManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

public final class PeerConnectionObservables
{

	/**
	 * Default simulcast ladder, filled in by the static block, used when the caller passes an
	 * empty Optional.
	 */
	public static final List<BitrateInfo> bitrateLevels;


	/**
	 * Deferred so the enabled check runs at subscription time, not at call time; the stream must
	 * hold at least one audio track, because the first one is read with get(0).
	 */
	public static final Single<Integer> observeStreamVolume(PeerConnection $this$observeStreamVolume, MediaStream stream, boolean useConfig)
	{
		Single<Integer> volume = Single.defer(new Callable() {
			public Object call()
			{
				return this.doCall();
			}

			public final Single<Integer> doCall()
			{
				AudioTrack track = stream.audioTracks.get(0);
				boolean isEnabled;
				if(useConfig)
				{
					// With useConfig, the shared audio observer's mute flag decides, instead of
					// the track's own enabled state.
					isEnabled = !WebRtcManager.INSTANCE.getAudioDataObserver2().muted.get();
				}
				else
				{
					isEnabled = track.enabled();
				}

				// A disabled source yields 0 at once without a stats query; otherwise the track's
				// report array is mapped to an integer by the mapper built from StatsConfig.
				return isEnabled ? observeStats($this$observeStreamVolume, track).map(new RoomListTabManager<>(new StatsConfig(useConfig))) : Single.just(Integer.valueOf(0));
			}
		});
		return volume;
	}

	/**
	 * Linear scan for the first value whose name equals valueName, using null-tolerant equality;
	 * it returns that value's text, or null when nothing matches or the array is empty.
	 */
	public static final String getStatValue(StatsReport $this$getStatValue, String valueName)
	{
		StatsReport.Value[] values = $this$getStatValue.values;
		int length = values.length;
		int index = 0;
		StatsReport.Value match;

		while(true)
		{
			if(index >= length)
			{
				match = null;
				break;
			}

			match = values[index];
			if(Intrinsics.areEqual(match.name, valueName))
			{
				break;
			}

			++index;
		}

		return match != null ? match.value : null;
	}

	/**
	 * Offer creation wrapped as a single that emits the generated description or errors with the
	 * native failure text.
	 */
	public static final Single<SessionDescription> observeCreateOffer(PeerConnection $this$observeCreateOffer, MediaConstraints constraints)
	{
		Single<SessionDescription> offer = Single.create(new SingleOnSubscribe() {
			@Override
			public final void subscribe(final SingleEmitter emitter)
			{
				if(emitter.isDisposed())
				{
					return;
				}

				CreateOfferObserver observer = new CreateOfferObserver(emitter);
				$this$observeCreateOffer.createOffer(observer, constraints);
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

		return offer;
	}

	public static final Single<SessionDescription> observeSetLocalDescription(PeerConnection $this$observeSetLocalDescription, SessionDescription sdp)
	{
		Single<SessionDescription> localDescription = Single.create(new SingleOnSubscribe() {
			@Override
			public final void subscribe(final SingleEmitter emitter)
			{
				if(emitter.isDisposed())
				{
					return;
				}

				SdpLogger observer = new SdpLogger() {
					@Override
					public void onSetFailure(String error)
					{
						emitter.onError(new RuntimeException("set local description failed: " + error));
					}

					@Override
					public void onSetSuccess()
					{
						// Emits the connection's current local description as read back after the
						// set, not the sdp argument itself.
						emitter.onSuccess($this$observeSetLocalDescription.getLocalDescription());
					}
				};

				$this$observeSetLocalDescription.setLocalDescription(observer, sdp);
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

		return localDescription;
	}


	/**
	 * Completes once the remote description is applied and errors if the native call reports a
	 * failure.
	 */
	public static final Completable observeSetRemoteDescription(PeerConnection $this$observeSetRemoteDescription, SessionDescription description)
	{
		Completable remoteDescription = Completable.create(new CompletableOnSubscribe() {
			@Override
			public final void subscribe(final CompletableEmitter emitter)
			{
				if(emitter.isDisposed())
				{
					return;
				}

				SetRemoteDescriptionObserver observer = new SetRemoteDescriptionObserver(emitter);
				$this$observeSetRemoteDescription.setRemoteDescription(observer, description);
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

		return remoteDescription;
	}

	/**
	 * The emitted array is whatever getStats reports for the given track.
	 */
	public static final Single<StatsReport[]> observeStats(PeerConnection $this$observeStats, MediaStreamTrack receiverTrack)
	{
		Single<StatsReport[]> stats = Single.create(new SingleOnSubscribe() {
			@Override
			public final void subscribe(final SingleEmitter emitter)
			{
				if(emitter.isDisposed())
				{
					return;
				}

				StatsCallbackObserver observer = new StatsCallbackObserver(emitter);
				$this$observeStats.getStats(observer, receiverTrack);
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

		return stats;
	}

	/**
	 * Applies min and max bitrates to the first video sender's encodings: level i goes to encoding
	 * i. With the default ladder and two encodings, encoding 0 gets 100000 to 300000 bps and
	 * encoding 1 gets 300000 to 800000 bps. With three encodings against two levels, nothing is
	 * changed. A missing sender or missing parameters also complete without change.
	 */
	public static final Completable observeSetSimulcastVideoStreamBitrateIfNeeded(PeerConnection $this$observeSetSimulcastVideoStreamBitrateIfNeeded, Optional<List<BitrateInfo>> bitrates)
	{
		Completable simulcastBitrate = Completable.create(new CompletableOnSubscribe() {
			@Override
			public final void subscribe(final CompletableEmitter emitter)
			{
				Thread.currentThread();

				if(emitter.isDisposed())
				{
					return;
				}

				RtpSender videoSender = null;
				Iterable senders = $this$observeSetSimulcastVideoStreamBitrateIfNeeded.getSenders();
				if(senders != null)
				{
					Iterator senderIterator = senders.iterator();

					Object found;
					while(true)
					{
						if(senderIterator.hasNext())
						{
							Object candidate = senderIterator.next();
							RtpSender it = (RtpSender)candidate;
							MediaStreamTrack track = it != null ? it.track() : null;
							String kind = track != null ? track.kind() : null;
							// A sender without a track has a null kind, which never equals video,
							// so it is skipped.
							if(!Intrinsics.areEqual(kind, "video"))
							{
								continue;
							}

							found = candidate;
							break;
						}

						found = null;
						break;
					}

					videoSender = (RtpSender)found;
				}

				if(videoSender == null)
				{
					emitter.onComplete();
					return;
				}

				RtpParameters parameters = videoSender.getParameters();
				if(parameters == null)
				{
					emitter.onComplete();
					return;
				}

				List levels = (List)bitrates.value;
				if(levels == null)
				{
					levels = bitrateLevels;
				}

				List encodings = parameters.encodings;
				// Requiring encodings to be no more than levels keeps every levels.get(idx) below
				// in range.
				if(encodings != null && encodings.size() <= levels.size())
				{
					Iterable encodingList = parameters.encodings;
					Iterator encodingIterator = encodingList.iterator();
					int i = 0;

					while(encodingIterator.hasNext())
					{
						Object item = encodingIterator.next();
						int idx = i++;

						RtpParameters.Encoding encoding = (RtpParameters.Encoding)item;
						encoding.minBitrateBps = ((BitrateInfo)levels.get(idx)).getMinBps();
						encoding.maxBitrateBps = ((BitrateInfo)levels.get(idx)).getMaxBps();
					}

					// Checked again before the native setParameters call, so a subscriber that has
					// disposed by now leaves the sender untouched.
					if(emitter.isDisposed())
					{
						return;
					}

					videoSender.setParameters(parameters);
					emitter.onComplete();
					return;
				}

				emitter.onComplete();
			}
		}).subscribeOn(WebRtcManager.pcScheduler);

		return simulcastBitrate;
	}

	/**
	 * Caps the first audio sender at 96000 bps, but only when it has exactly one encoding; in
	 * every case the completable completes without error.
	 */
	public static final Completable observeSetAudioStreamMaxBitrate(PeerConnection $this$observeSetAudioStreamMaxBitrate)
	{
		Completable audioBitrate = Completable.create(new CompletableOnSubscribe() {
			@Override
			public final void subscribe(final CompletableEmitter emitter)
			{
				Thread.currentThread();

				if(emitter.isDisposed())
				{
					return;
				}

				RtpSender audioSender = null;
				Iterable senders = $this$observeSetAudioStreamMaxBitrate.getSenders();
				String kind;
				if(senders != null)
				{
					Iterator senderIterator = senders.iterator();

					Object found;
					while(true)
					{
						if(senderIterator.hasNext())
						{
							Object candidate = senderIterator.next();
							RtpSender it = (RtpSender)candidate;
							MediaStreamTrack track = it != null ? it.track() : null;
							kind = track != null ? track.kind() : null;
							if(!Intrinsics.areEqual(kind, "audio"))
							{
								continue;
							}

							found = candidate;
							break;
						}

						found = null;
						break;
					}

					audioSender = (RtpSender)found;
				}

				RtpParameters parameters = audioSender != null ? audioSender.getParameters() : null;
				if(parameters != null)
				{
					List encodings = parameters.encodings;
					if(encodings != null)
					{
						// Zero or several encodings are left as they are.
						if(encodings.size() == 1)
						{
							parameters.encodings.get(0).maxBitrateBps = 96000;
							audioSender.setParameters(parameters);
						}
					}
				}

				emitter.onComplete();
			}
		}).subscribeOn(WebRtcManager.pcScheduler);

		return audioBitrate;
	}

	static
	{

		BitrateInfo[] levels = new BitrateInfo[]{new BitrateInfo(100000, 300000), new BitrateInfo(300000, 800000)};

		bitrateLevels = kotlin.collections.CollectionsKt.listOf(levels);
	}


}
