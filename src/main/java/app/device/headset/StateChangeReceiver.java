package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import j2.y.d.i;

public final class StateChangeReceiver extends BroadcastReceiver {
  public final q3.a.q emitter;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      i.j("intent");
      throw null;
    } else {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // A missing state extra defaults to -1, which counts as not enabled. An intent without
        // extras emits nothing.
        int state = extras.getInt("android.bluetooth.adapter.extra.STATE", -1);
        q3.a.q observable = this.emitter;
        // 12 = BluetoothAdapter.STATE_ON
        Boolean enabled = state == 12;
        ((q3.a.e0.e.e.i.a) observable).b(enabled);
      }

    }
  }

  public StateChangeReceiver(q3.a.q observable) {
    this.emitter = observable;
  }
}
