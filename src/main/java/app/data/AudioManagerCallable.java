package app.data;

import android.media.AudioManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Requests audio focus for a voice call and emits whether the app holds it: the request's result
 * first, then true on every gain and false on every loss. Disposing abandons the focus.
 */
public final class AudioManagerCallable implements ObservableOnSubscribe<Boolean> {
    public final AudioManager audioManager;

    public AudioManagerCallable(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void subscribe(final ObservableEmitter<Boolean> emitter) {
        final AudioManager.OnAudioFocusChangeListener listener =
                focusChange -> emitter.onNext(focusChange == AudioManager.AUDIOFOCUS_GAIN);
        int result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        emitter.onNext(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        emitter.setCancellable(() -> audioManager.abandonAudioFocus(listener));
    }
}
