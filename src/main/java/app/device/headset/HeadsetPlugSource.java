/*
 * Rx source for headset plug events. Each subscription registers its own HeadsetPlugReceiver on
 * the host's context for ACTION_HEADSET_PLUG. The receiver is unregistered when that subscription
 * is disposed, so each subscriber holds one live receiver.
 */
package app.device.headset;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Observe changes in a headset plugged state.
 */
public final class HeadsetPlugSource<T> implements io.reactivex.ObservableOnSubscribe<HeadsetState> {

  public final HeadsetMonitor host;

  public HeadsetPlugSource(HeadsetMonitor host) {
    this.host = host;
  }

  @Override public final void subscribe(io.reactivex.ObservableEmitter<HeadsetState> emitter) {
    HeadsetPlugReceiver receiver = new HeadsetPlugReceiver(emitter);
    IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    // Registered without a handler, so broadcasts are delivered on the main thread.
    host.context.registerReceiver(receiver, filter);
    // Unregister the receiver once the emitter is disposed.
    io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.fromAction(() -> host.context.unregisterReceiver(receiver));
    emitter.setDisposable(disposable);
  }
}
