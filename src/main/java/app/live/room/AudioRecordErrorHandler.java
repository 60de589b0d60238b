package app.live.room;

import kotlin.Unit;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * All three recording error callbacks act the same way. Non-critical errors are ignored, and
 * critical ones emit Unit on AudioRecordErrorEvents.recordErrors.
 */
public final class AudioRecordErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback {
   public AudioRecordErrorHandler() {
   }

   @Override
   public void onWebRtcAudioRecordError(String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         AudioRecordErrorEvents instance = AudioRecordErrorEvents.INSTANCE;
         AudioRecordErrorEvents.recordErrors.onNext(Unit.INSTANCE);
      }

   }

   @Override
   public void onWebRtcAudioRecordInitError(String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         AudioRecordErrorEvents instance = AudioRecordErrorEvents.INSTANCE;
         AudioRecordErrorEvents.recordErrors.onNext(Unit.INSTANCE);
      }

   }

   @Override
   public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode code, String message, boolean critical) {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (critical) {
         AudioRecordErrorEvents instance = AudioRecordErrorEvents.INSTANCE;
         AudioRecordErrorEvents.recordErrors.onNext(Unit.INSTANCE);
      }

   }
}
