package app.device.headset;

import android.content.Context;
import android.content.IntentFilter;

import j.h.a.d.f.n.t.b;

public final class HeadsetProfileSource<T> implements q3.a.r {
  public final HeadsetMonitor monitor;

  @Override
  public final void a(q3.a.q observable) {
    final HeadsetProfileReceiver connectReceiver;
    IntentFilter filter = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    connectReceiver = new HeadsetProfileReceiver(observable);
    HeadsetProfileSource source = this;
    HeadsetMonitor monitor = source.monitor;
    Context recv = monitor.context;
    recv.registerReceiver(connectReceiver, filter);
    q3.a.b0.c cancelable = b.l0(new q3.a.d0.a() {
      @Override
      public final void run() {
        HeadsetProfileSource source = HeadsetProfileSource.this;
        HeadsetMonitor monitor = source.monitor;
        Context recv = monitor.context;
        recv.unregisterReceiver(connectReceiver);
      }
    });
    q3.a.e0.a.b.j((q3.a.e0.e.e.i.a) observable, cancelable);

  }

  public HeadsetProfileSource(HeadsetMonitor monitor) {
    this.monitor = monitor;
  }
}
