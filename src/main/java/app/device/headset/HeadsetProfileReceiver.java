/*
 * Forwards Bluetooth headset profile connection broadcasts to an emitter: true when the new state
 * is connected, false otherwise.
 */
package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


public final class HeadsetProfileReceiver extends BroadcastReceiver {
  public final io.reactivex.ObservableEmitter emitter;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "intent");
      throw null;
    } else {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // A missing extra reads as 0 and so emits false; an intent with no extras emits nothing.
        int state = extras.getInt("android.bluetooth.profile.extra.STATE");
        io.reactivex.ObservableEmitter observable = this.emitter;
        // 2 = BluetoothProfile.STATE_CONNECTED
        Boolean connected = state == 2;
        observable.onNext(connected);
      }

    }
  }

  public HeadsetProfileReceiver(io.reactivex.ObservableEmitter observable) {
    this.emitter = observable;
  }
}
