package app.device.headset;

import android.content.IntentFilter;

import j.h.a.d.f.n.t.b;

public final class BluetoothStateSource<T> implements q3.a.r {
  public final HeadsetMonitor monitor;

  @Override
  public final void a(q3.a.q emitter) {
    IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
    final StateChangeReceiver stateChangeReceiver = new StateChangeReceiver(emitter);
    monitor.context.registerReceiver(stateChangeReceiver, filter);
    q3.a.b0.c cancelable = b.l0(new q3.a.d0.a() {
      @Override
      public final void run() {
        BluetoothStateSource.this.monitor.context.unregisterReceiver(stateChangeReceiver);
      }
    });
    q3.a.e0.a.b.j((q3.a.e0.e.e.i.a) emitter, cancelable);
  }

  public BluetoothStateSource(HeadsetMonitor monitor) {
    this.monitor = monitor;
  }
}
