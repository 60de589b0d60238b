/*
 * When called, applies a stream mode to the WebRTC audio setup: the audio device module enters
 * communication mode only for CALL. The mode is then pushed into WebRtcManager.connectionMode, and
 * the subject's current value is read back and returned.
 */
package app.live.room;

import java.util.concurrent.Callable;

import org.webrtc.AudioProcessing;

public final class CommunicationModeCallable<V> implements Callable<StreamType> {
    public final StreamType mode;

    public CommunicationModeCallable(StreamType streamType) {
        this.mode = streamType;
    }

    @Override
    public StreamType call() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        StreamType mode = this.mode;
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        StreamType call = StreamType.CALL;
        // audio processing is bypassed for every mode except calls
        webRtcManager.getAudioDeviceModule().setAudioDeviceCommunicationMode(mode == call);
        AudioProcessing.setAudioProcessingBypass(mode != call);
        // The return value is read from the subject after this push, so it is the subject's latest
        // value rather than the field.
        WebRtcManager.connectionMode.onNext(mode);
        if (WebRtcManager.INSTANCE == null) {
            throw null;
        }
        Object obj = shared.helper.android.data.format.common.util.FormatUtils.initializedValue(WebRtcManager.connectionMode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "communicationModeSubject.initializedValue");
        return (StreamType) obj;
    }
}
