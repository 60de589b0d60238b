package app.live.room;

import com.obbetra.bora.App;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Builds the audio device module from the application context, so it is not tied to any activity.
 */
public final class AudioDeviceModuleFactory extends j2.y.d.j_2 implements j2.y.c.a<AudioDeviceModule> {
    public static final AudioDeviceModuleFactory INSTANCE = new AudioDeviceModuleFactory();

    public AudioDeviceModuleFactory() {
        super(0);
    }

    @Override // j2.y.c.a
    public AudioDeviceModule invoke() {
        // Input and output both run at 48000 Hz. Record errors go to AudioRecordErrorHandler,
        // while track errors have no callback.
        AudioDeviceModule createAudioDeviceModule = JavaAudioDeviceModule.builder(App.getInstance().getApplicationContext()).setInputSampleRate(48000).setOutputSampleRate(48000).setAudioRecordErrorCallback(new AudioRecordErrorHandler()).setAudioTrackErrorCallback(null).createAudioDeviceModule();
        w3.a.a.a_2 tree = w3.a.a.c;
        Thread.currentThread();
        return createAudioDeviceModule;
    }
}
