package app.live.room;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import com.obbetra.bora.common.analysis.firebase.parameters.AudioMode;
import com.obbetra.bora.common.analysis.firebase.parameters.Headphone;

import q3.a.d0.f;

/**
 * Logs the publisher audio status from a pair: headphone flag first, audio manager mode second.
 */
public final class AudioStatusConsumer<T> implements f {
    public static final AudioStatusConsumer INSTANCE = new AudioStatusConsumer<>();

    @Override // q3.a.d0.f
    public final void accept(Object o) {
        j2.j_2 pair = (j2.j_2) o;
        // A null flag or mode fails when unboxed.
        boolean headphone = (Boolean) pair.f;
        int audioMode = ((Number) pair.g).intValue();
        w3.a.a.a_2 forest = w3.a.a.c;
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PUBLISHER_AUDIO_STATUS, new Headphone(headphone), AudioMode.Companion.fromAudioManagerMode(audioMode));
    }
}
