/*
 * Builds the JavaAudioDeviceModule behind WebRtcManager's lazy audioDeviceModuleProvider, using
 * the application context.
 */
package app.live.room;

import com.obbetra.bora.App;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioDeviceModuleFactory extends kotlin.jvm.internal.Lambda<AudioDeviceModule> implements kotlin.jvm.functions.Function0<AudioDeviceModule> {
    public static final AudioDeviceModuleFactory INSTANCE = new AudioDeviceModuleFactory();

    public AudioDeviceModuleFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public AudioDeviceModule invoke() {
        // Input and output both run at 48000 Hz. Record errors go to AudioRecordErrorHandler,
        // while playback (track) errors get no callback. The lazy runs this once, so the settings
        // apply to the one module shared by the whole process.
        AudioDeviceModule createAudioDeviceModule = JavaAudioDeviceModule.builder(App.getInstance().getApplicationContext()).setInputSampleRate(48000).setOutputSampleRate(48000).setAudioRecordErrorCallback(new AudioRecordErrorHandler()).setAudioTrackErrorCallback(null).createAudioDeviceModule();
        Thread.currentThread();
        return createAudioDeviceModule;
    }
}
