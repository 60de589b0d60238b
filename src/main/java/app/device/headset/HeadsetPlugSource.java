package app.device.headset;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Observe changes in a headset plugged state.
 */
public final class HeadsetPlugSource<T> implements q3.a.r<HeadsetState> {

  public final HeadsetMonitor host;

  public HeadsetPlugSource(HeadsetMonitor host) {
    this.host = host;
  }

  /**
   * Each subscription gets its own receiver on host.context, and disposing the emitter unregisters
   * exactly that receiver.
   */
  @Override public final void a(q3.a.q<HeadsetState> emitter) {
    HeadsetPlugReceiver receiver = new HeadsetPlugReceiver(emitter);
    IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    host.context.registerReceiver(receiver, filter);
    // Unregister the receiver once the emitter is disposed.
    q3.a.b0.c disposable = j.h.a.d.f.n.t.b.l0(() -> host.context.unregisterReceiver(receiver));
    q3.a.e0.a.b.j((q3.a.e0.e.e.i.a) emitter, disposable);
  }
}
