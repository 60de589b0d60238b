/*
 * Broadcast receiver that forwards the SCO audio state integer from each update intent to the Rx
 * emitter it was built with, without interpreting it.
 */
package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Receives Bluetooth SCO state changes. Emits the state.
 */
public final class ScoStateReceiver extends BroadcastReceiver {

  public final io.reactivex.ObservableEmitter emitter;

  public ScoStateReceiver(io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override public void onReceive(Context context, Intent intent) {
    // A null context or intent fails the Kotlin null check and throws before anything is emitted.
    if (context == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    if (intent == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "intent");
      throw null;
    }
    // A missing extra yields -1, which ScoStateMapper maps to false.
    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
    emitter.onNext(state);
  }
}
