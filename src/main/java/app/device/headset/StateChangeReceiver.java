/*
 * Forwards Bluetooth adapter state broadcasts to an emitter, as true only when the new state is
 * on.
 */
package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


public final class StateChangeReceiver extends BroadcastReceiver {
  public final io.reactivex.ObservableEmitter emitter;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "intent");
      throw null;
    } else {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // Any state other than 12, including the -1 default for a missing extra, emits false; an
        // intent with no extras emits nothing.
        int state = extras.getInt("android.bluetooth.adapter.extra.STATE", -1);
        io.reactivex.ObservableEmitter observable = this.emitter;
        // 12 = BluetoothAdapter.STATE_ON
        Boolean enabled = state == 12;
        observable.onNext(enabled);
      }

    }
  }

  public StateChangeReceiver(io.reactivex.ObservableEmitter observable) {
    this.emitter = observable;
  }
}
