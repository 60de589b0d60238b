package app.live.room;

import kotlin.Unit;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * All three recording error callbacks act the same way. Non-critical errors are ignored, and
 * critical ones emit Unit on WebRtcManager.retrySignal, which asks for the audio device fix.
 */
public final class AudioRecordErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback {
   public AudioRecordErrorHandler() {
   }

   @Override
   public void onWebRtcAudioRecordError(String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         WebRtcManager instance = WebRtcManager.INSTANCE;
         WebRtcManager.retrySignal.onNext(Unit.INSTANCE);
      }

   }

   @Override
   public void onWebRtcAudioRecordInitError(String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         WebRtcManager instance = WebRtcManager.INSTANCE;
         WebRtcManager.retrySignal.onNext(Unit.INSTANCE);
      }

   }

   @Override
   public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode code, String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         WebRtcManager instance = WebRtcManager.INSTANCE;
         WebRtcManager.retrySignal.onNext(Unit.INSTANCE);
      }

   }
}
