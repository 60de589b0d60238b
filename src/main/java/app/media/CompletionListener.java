package app.media;

import android.media.MediaPlayer;

/**
 * Tells the associated [emitter] once the [player] has finished its playback.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
  public final io.reactivex.CompletableEmitter emitter;
  public final MediaPlayer player;

  @Override
  public final void onCompletion(MediaPlayer it) {
    this.emitter.onComplete();
    Thread.currentThread();
  }

  public CompletionListener(io.reactivex.CompletableEmitter emitter, MediaPlayer player) {
    this.emitter = emitter;
    this.player = player;
  }
}
