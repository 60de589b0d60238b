package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import j2.y.d.i;

public final class HeadsetProfileReceiver extends BroadcastReceiver {
  public final q3.a.q emitter;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      i.j("intent");
      throw null;
    } else {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // No default is passed, so a missing state reads as 0 and is reported as disconnected. An
        // intent without extras emits nothing.
        int state = extras.getInt("android.bluetooth.profile.extra.STATE");
        q3.a.q observable = this.emitter;
        // 2 = BluetoothProfile.STATE_CONNECTED
        Boolean connected = state == 2;
        ((q3.a.e0.e.e.i.a) observable).b(connected);
      }

    }
  }

  public HeadsetProfileReceiver(q3.a.q observable) {
    this.emitter = observable;
  }
}
