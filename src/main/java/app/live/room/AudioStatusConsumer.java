/*
 * Singleton Consumer that takes a (headphone connected, audio mode) pair and logs it as a
 * PUBLISHER_AUDIO_STATUS analytics event.
 */
package app.live.room;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import com.obbetra.bora.common.analysis.firebase.parameters.AudioMode;
import com.obbetra.bora.common.analysis.firebase.parameters.Headphone;

import io.reactivex.functions.Consumer;

public final class AudioStatusConsumer<T> implements Consumer {
    public static final AudioStatusConsumer INSTANCE = new AudioStatusConsumer<>();

    @Override
    public final void accept(Object o) {
        // The first value must be a Boolean and the second any Number. Input of another shape
        // fails the casts with ClassCastException, and a null first value fails on unboxing.
        kotlin.Pair pair = (kotlin.Pair) o;
        boolean headphone = (Boolean) pair.getFirst();
        // This int is an AudioManager mode code; AudioMode.fromAudioManagerMode converts it to the
        // event parameter.
        int audioMode = ((Number) pair.getSecond()).intValue();
        timber.log.Timber.Tree forest = timber.log.Timber.asTree();
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PUBLISHER_AUDIO_STATUS, new Headphone(headphone), AudioMode.Companion.fromAudioManagerMode(audioMode));
    }
}
