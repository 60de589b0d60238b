package app.live.room;

import org.webrtc.audio.JavaAudioDeviceModule;

import timber.log.Timber;

/**
 * The microphone's recording errors: each is logged and asks WebRtcManager to fix the audio
 * device (retrySignal, debounced, ends in AudioDeviceFixer).
 */
public final class AudioRecordErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback {

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage, boolean critical) {
        Timber.e("audio record init error: %s", errorMessage);
        WebRtcManager.retrySignal.onNext(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage, boolean critical) {
        Timber.e("audio record start error %s: %s", errorCode, errorMessage);
        WebRtcManager.retrySignal.onNext(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage, boolean critical) {
        Timber.e("audio record error: %s", errorMessage);
        WebRtcManager.retrySignal.onNext(kotlin.Unit.INSTANCE);
    }
}
