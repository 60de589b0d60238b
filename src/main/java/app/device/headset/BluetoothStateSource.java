/*
 * Emits whether the Bluetooth adapter is on each time the system broadcasts an adapter state
 * change. A receiver stays registered for exactly as long as the subscription lasts. Only changes
 * are reported, never an initial value.
 */
package app.device.headset;

import android.content.IntentFilter;


public final class BluetoothStateSource<T> implements io.reactivex.ObservableOnSubscribe {
  public final HeadsetMonitor monitor;

  @Override
  public final void subscribe(io.reactivex.ObservableEmitter emitter) {
    IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
    final StateChangeReceiver stateChangeReceiver = new StateChangeReceiver(emitter);
    monitor.context.registerReceiver(stateChangeReceiver, filter);
    // Unregisters the same receiver instance on dispose; without this, the receiver would stay
    // registered after the subscriber is gone.
    io.reactivex.disposables.Disposable cancelable = io.reactivex.disposables.Disposables.fromAction(new io.reactivex.functions.Action() {
      @Override
      public final void run() {
        BluetoothStateSource.this.monitor.context.unregisterReceiver(stateChangeReceiver);
      }
    });
    emitter.setDisposable(cancelable);
  }

  public BluetoothStateSource(HeadsetMonitor monitor) {
    this.monitor = monitor;
  }
}
