/*
 * Keeps a set of video sink providers attached to the first video track of the current media
 * stream. It also carries the desired video and audio enabled states across stream changes. Every
 * mutation holds the renderers map's monitor, and because the monitor is reentrant, methods can
 * call each other while holding it. The manager registers itself as the map's change callback, so
 * each put or clear republishes how many sinks are actually attached. dispose sets released, after
 * which adding, resetting and stream changes do nothing.
 */
package app.media2;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import app.data.optional.NonNullPredicate;
import app.data.optional.Optional;
import app.data.optional.OptionalValueSelector;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public final class VideoRendererManager extends ObservableMap.OnMapChangedCallback<ObservableMap<VideoSinkProvider, Optional<VideoSink>>, VideoSinkProvider, Optional<VideoSink>>
{
	/**
	 * Key is a provider; the value holds its sink while attached to the current video track, or is
	 * empty when registered with no track yet.
	 */
	public final ObservableArrayMap<VideoSinkProvider, Optional<VideoSink>> renderers = new ObservableArrayMap<>();
	/**
	 * Desired enabled states, starting true; they are kept even without a track and applied
	 * whenever a stream is set.
	 */
	public final BehaviorSubject<Boolean> videoTrackEnabledSubject = BehaviorSubject.createDefault(true);
	public final BehaviorSubject<Boolean> audioTrackEnabledSubject = BehaviorSubject.createDefault(true);
	/**
	 * Number of present values in renderers, republished on every map change.
	 */
	public final BehaviorSubject<Integer> renderCountSubject = BehaviorSubject.createDefault(0);
	public boolean released;
	public MediaStream mediaStream;


	public VideoRendererManager()
	{
		// keeps renderCountSubject in sync with the renderer map
		this.renderers.addOnMapChangedCallback(this);
	}

	/**
	 * A provider already present is ignored. Without a video track, the provider is stored as
	 * empty, so a later setMediaStream attaches it.
	 */
	public final void addRenderer(VideoSinkProvider sinkProvider)
	{
		if(!this.released)
		{
			synchronized(this.renderers) {
				if(this.renderers.indexOfKey(sinkProvider) >= 0)
				{
					return;
				}

				VideoTrack videoTrack = this.getVideoTrack();
				if(videoTrack != null)
				{
					VideoSink videoSink = sinkProvider.getSink();
					videoTrack.addSink(videoSink);
					this.renderers.put(sinkProvider, Optional.Companion.of(videoSink));
				}
				else
				{
					this.renderers.put(sinkProvider, (Optional<VideoSink>) (Optional) Optional.EMPTY);
				}

			}
		}

	}


	/**
	 * Replaces every renderer with the given provider; null just clears them all.
	 */
	public final void resetRenderer(VideoSinkProvider sinkProvider)
	{
		Thread.currentThread();

		if(!this.released)
		{
			synchronized(this.renderers) {
				this.removeAllRenderers();
				if(sinkProvider != null)
				{
					this.addRenderer(sinkProvider);
				}

			}
		}

	}

	/**
	 * First audio track of the current stream, or null when there is no stream or the list is
	 * empty.
	 */
	public final AudioTrack getAudioTrack()
	{
		MediaStream stream = this.mediaStream;
		if(stream != null)
		{
			List<AudioTrack> audioTracks = stream.audioTracks;
			if(audioTracks != null)
			{
				return CollectionsKt.getOrNull(audioTracks, 0);
			}
		}

		return null;
	}

	public final VideoTrack getVideoTrack()
	{
		MediaStream stream = this.mediaStream;
		if(stream != null)
		{
			List<VideoTrack> videoTracks = stream.videoTracks;
			if(videoTracks != null)
			{
				return CollectionsKt.getOrNull(videoTracks, 0);
			}
		}

		return null;
	}

	/**
	 * Detaches only present sinks from the current track and then empties the map; unlike the
	 * other mutators, it runs even after release.
	 */
	public final void removeAllRenderers()
	{
		synchronized(this.renderers) {
			Collection<Optional<VideoSink>> values = this.renderers.values();
			Iterator sinks = SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(values), OptionalValueSelector.INSTANCE), NonNullPredicate.INSTANCE).iterator();

			while(true) {
				if(!sinks.hasNext()) {
					break;
				}

				VideoSink sink = (VideoSink)sinks.next();
				this.getVideoTrack();
				Thread.currentThread();
				VideoTrack videoTrack = this.getVideoTrack();
				if(videoTrack != null) {
					videoTrack.removeSink(sink);
				}
			}

			this.renderers.clear();

		}
	}

	/**
	 * Counts only present values, so with three providers of which two are attached, it emits 2.
	 */
	@Override
	public void onMapChanged(ObservableMap<VideoSinkProvider, Optional<VideoSink>> sender, VideoSinkProvider key)
	{
		synchronized(this.renderers)
		{
			BehaviorSubject<Integer> countSubject = this.renderCountSubject;
			int count = 0;
			if(this.renderers.size() > 0)
			{
				Collection<Optional<VideoSink>> values = this.renderers.values();
				if(!values.isEmpty())
				{
					Iterator<Optional<VideoSink>> iterator = values.iterator();
					while(iterator.hasNext())
					{
						if(iterator.next().isPresent())
						{
							count++;
						}
					}
				}
			}

			countSubject.onNext(count);

		}
	}

	/**
	 * released is set first, so the nested setMediaStream(null) returns at once; the direct
	 * assignment below is what drops the stream.
	 */
	public final void dispose()
	{
		this.released = true;
		synchronized(this.renderers) {
			this.removeAllRenderers();
			this.setMediaStream((MediaStream)null);
			this.mediaStream = null;

		}
	}

	/**
	 * Acts only on a real change; the new state is recorded even without a track, so the next
	 * setMediaStream applies it.
	 */
	public final void setVideoEnabled(boolean videoEnabled)
	{
		synchronized(this.renderers)
		{
			if(!Intrinsics.areEqual(this.videoTrackEnabledSubject.getValue(), videoEnabled))
			{
				this.videoTrackEnabledSubject.onNext(videoEnabled);
				MediaStreamTrack videoTrack = this.getVideoTrack();
				if(videoTrack != null)
				{
					videoTrack.setEnabled(videoEnabled);
				}
			}

		}
	}

	/**
	 * Moves all renderers from the old stream's video track to the new one. Sinks are first
	 * removed from the old track and their entries marked empty, which lowers renderCountSubject.
	 * After the stream is swapped, the stored enabled states are applied and each provider is
	 * asked again for a sink. That sink is attached and stored as present. With a null stream or
	 * no video track, the providers stay registered as empty.
	 */
	public final void setMediaStream(MediaStream mediaStream)
	{
		if(!this.released)
		{
			synchronized(this.renderers)
			{
				VideoTrack previousVideoTrack = this.getVideoTrack();
				if(previousVideoTrack != null)
				{
					Set<Map.Entry<VideoSinkProvider, Optional<VideoSink>>> entries = this.renderers.entrySet();
					Iterator entryIterator = CollectionsKt.reversed(entries).iterator();

					while(entryIterator.hasNext())
					{
						Map.Entry entry = (Map.Entry)entryIterator.next();
						VideoSinkProvider renderer = (VideoSinkProvider)entry.getKey();
						VideoSink sink = (VideoSink)((Optional)entry.getValue()).value;
						if(sink != null)
						{
							previousVideoTrack.removeSink(sink);
							this.renderers.put(renderer, (Optional<VideoSink>) (Optional) Optional.EMPTY);
						}
					}
				}

				this.mediaStream = mediaStream;
				this.getVideoTrack();
				VideoTrack videoTrack = this.getVideoTrack();
				if(videoTrack != null)
				{
					// Applies the stored desired video state before sinks are attached.
					videoTrack.setEnabled((Boolean)shared.helper.android.data.format.common.util.FormatUtils.initializedValue(this.videoTrackEnabledSubject));
					Set<VideoSinkProvider> providers = this.renderers.keySet();
					Iterator providerIterator = CollectionsKt.reversed(providers).iterator();

					while(providerIterator.hasNext())
					{
						VideoSinkProvider provider = (VideoSinkProvider)providerIterator.next();
						VideoSink sink = provider.getSink();
						videoTrack.addSink(sink);
						this.renderers.put(provider, Optional.Companion.of(sink));
					}
				}

				MediaStreamTrack audioTrack = this.getAudioTrack();
				if(audioTrack != null)
				{
					audioTrack.setEnabled((Boolean)shared.helper.android.data.format.common.util.FormatUtils.initializedValue(this.audioTrackEnabledSubject));
				}

			}
		}
	}


}
