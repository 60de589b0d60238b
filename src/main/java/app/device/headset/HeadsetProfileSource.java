/*
 * Emits the Bluetooth headset profile's connection state for as long as a subscription lasts. A
 * HeadsetProfileReceiver is registered on the monitor's context when subscribed and unregistered
 * when disposed. Only changes are reported; this source gives no initial value.
 */
package app.device.headset;

import android.content.Context;
import android.content.IntentFilter;


public final class HeadsetProfileSource<T> implements io.reactivex.ObservableOnSubscribe {
  public final HeadsetMonitor monitor;

  @Override
  public final void subscribe(io.reactivex.ObservableEmitter observable) {
    final HeadsetProfileReceiver connectReceiver;
    IntentFilter filter = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    connectReceiver = new HeadsetProfileReceiver(observable);
    HeadsetProfileSource source = this;
    HeadsetMonitor monitor = source.monitor;
    Context recv = monitor.context;
    recv.registerReceiver(connectReceiver, filter);
    // Captures the same receiver instance, since unregisterReceiver needs the object that was
    // registered.
    io.reactivex.disposables.Disposable cancelable = io.reactivex.disposables.Disposables.fromAction(new io.reactivex.functions.Action() {
      @Override
      public final void run() {
        HeadsetProfileSource source = HeadsetProfileSource.this;
        HeadsetMonitor monitor = source.monitor;
        Context recv = monitor.context;
        recv.unregisterReceiver(connectReceiver);
      }
    });
    observable.setDisposable(cancelable);

  }

  public HeadsetProfileSource(HeadsetMonitor monitor) {
    this.monitor = monitor;
  }
}
