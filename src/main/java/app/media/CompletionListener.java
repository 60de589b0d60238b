package app.media;

import android.media.MediaPlayer;

/**
 * Tells the associated [emitter] once the [player] has finished its playback.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
  public final q3.a.d emitter;
  public final MediaPlayer player;

  @Override
  public final void onCompletion(MediaPlayer it) {
    this.emitter.b();
    w3.a.a.a_2 tree = w3.a.a.c;
    Thread.currentThread();
  }

  public CompletionListener(q3.a.d emitter, MediaPlayer player) {
    this.emitter = emitter;
    this.player = player;
  }
}
