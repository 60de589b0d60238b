package app.device.headset;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Observe Bluetooth SCO communications state changes,
 * and emit events based on the current Bluetooth SCO connection state.
 *
 * @see AudioManager#SCO_AUDIO_STATE_CONNECTING
 * @see AudioManager#SCO_AUDIO_STATE_CONNECTED
 * @see AudioManager#SCO_AUDIO_STATE_DISCONNECTED
 */
public final class ScoStateSource<T> implements io.reactivex.ObservableOnSubscribe<Integer> {

  public final Context context;

  public ScoStateSource(Context context) {
    this.context = context;
  }

  /**
   * The same context must register and unregister the receiver.
   */
  @Override public final void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
    ScoStateReceiver receiver = new ScoStateReceiver(emitter);
    IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    // One receiver per subscription, so concurrent subscribers never share a receiver.
    context.registerReceiver(receiver, filter);
    // Unregister the receiver once the emitter is disposed.
    io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.fromAction(() -> context.unregisterReceiver(receiver));
    emitter.setDisposable(disposable);
  }
}
