package app.media;

import android.media.MediaPlayer;

/** Stops, resets, and releases the attached [player] when run. */
public final class PlayerReleaser implements io.reactivex.functions.Action {
  public final MediaPlayer player;

  @Override
  public final void run() {
    // stop is only valid in some player states, so it is called only while playing.
    if (player.isPlaying()) {
      player.stop();
    }

    player.reset();
    // After release the player cannot be used again, so run must not be repeated on it.
    player.release();
    Thread.currentThread();
  }

  public PlayerReleaser(MediaPlayer player) {
    this.player = player;
  }
}
