package standin.runner;

import android.media.AudioManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * The phone's audio focus, for the start runner (a Robolectric shadow, named in its
 * {@code @Config(shadows = ...)}): Robolectric's own keeps only the last focus request; this one
 * keeps every holder, so a phone call ({@link #call(boolean)}) takes the focus from all of them and
 * gives it back, as the phone's audio service does.
 */
@Implements(AudioManager.class)
public class PhoneAudio extends ShadowAudioManager {
    private static final Set<AudioManager.OnAudioFocusChangeListener> holders = new LinkedHashSet<>();

    @Implementation
    @Override
    protected int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int streamType, int durationHint) {
        synchronized (holders) {
            holders.add(listener);
        }
        return super.requestAudioFocus(listener, streamType, durationHint);
    }

    @Implementation
    @Override
    protected int requestAudioFocus(android.media.AudioFocusRequest request) {
        synchronized (holders) {
            holders.add(request.getOnAudioFocusChangeListener());
        }
        return super.requestAudioFocus(request);
    }

    @Implementation
    @Override
    protected int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        synchronized (holders) {
            holders.remove(listener);
        }
        return super.abandonAudioFocus(listener);
    }

    @Implementation
    @Override
    protected int abandonAudioFocusRequest(android.media.AudioFocusRequest request) {
        synchronized (holders) {
            holders.remove(request.getOnAudioFocusChangeListener());
        }
        return super.abandonAudioFocusRequest(request);
    }

    /** A call takes the focus from every holder (for a while); its end gives it back. */
    public static void call(boolean inCall) {
        List<AudioManager.OnAudioFocusChangeListener> now;
        synchronized (holders) {
            now = new ArrayList<>(holders);
        }
        for (AudioManager.OnAudioFocusChangeListener l : now) {
            if (l != null) l.onAudioFocusChange(inCall ? AudioManager.AUDIOFOCUS_LOSS_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
