package app.device.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Receives Bluetooth SCO state changes. Emits the state.
 */
public final class ScoStateReceiver extends BroadcastReceiver {

  public final q3.a.q emitter;

  public ScoStateReceiver(q3.a.q emitter) {
    this.emitter = emitter;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (context == null) {
      j2.y.d.i.j("context");
      throw null;
    }
    if (intent == null) {
      j2.y.d.i.j("intent");
      throw null;
    }
    // When the extra is missing, -1 is emitted. It matches no SCO state, so ScoStateMapper turns
    // it into false.
    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
    ((q3.a.e0.e.e.i.a) emitter).b(state);
  }
}
