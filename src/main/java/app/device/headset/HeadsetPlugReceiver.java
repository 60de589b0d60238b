/*
 * Broadcast receiver that turns each headset plug intent into a HeadsetState and pushes it to the
 * Rx emitter it was built with.
 */
package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives headset state changes.
 */
public final class HeadsetPlugReceiver extends BroadcastReceiver {

  public final io.reactivex.ObservableEmitter emitter;

  public HeadsetPlugReceiver(io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "intent");
      throw null;
    }
    Bundle extras = intent.getExtras();
    // An intent without extras emits nothing.
    if (extras == null) return;
    HeadsetState state = HeadsetState.UNPLUGGED;
    // Bundle.getInt returns 0 for a missing key, so an absent state gives UNPLUGGED and an absent
    // microphone gives PLUGGED. State 1 with microphone 1 gives PLUGGED_WITH_MIC.
    int plugged = extras.getInt("state");
    if (plugged == 1) {
      int hasMicrophone = extras.getInt("microphone");
      if (hasMicrophone == 1) {
        state = HeadsetState.PLUGGED_WITH_MIC;
      } else {
        state = HeadsetState.PLUGGED;
      }
    }
    emitter.onNext(state);
  }
}
