package app.media;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;

import app.data.TempFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.CompletableOnSubscribe;

/**
 * A [Completable] that plays back a WAV file as it is subscribed to.
 */
public final class SoundPlayback implements CompletableOnSubscribe {
  public final byte[] bytes;
  public final AudioAttributes attributes;

  @Override
  public final void subscribe(io.reactivex.CompletableEmitter emitter) throws IOException {
    // Try creating the player.
    final MediaPlayer player = new MediaPlayer();
    // MediaDataSource exists only from API 23, so earlier versions go through a file descriptor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      player.setDataSource(new ByteArrayMediaSource(bytes));
    } else {
      // Older platforms have no MediaDataSource, so play from a temporary file instead.
      final File file = TempFiles.createTempFile("wav");
      // Removed when the process exits, not when playback ends.
      file.deleteOnExit();
      try (FileOutputStream stream = new FileOutputStream(file)) {
        stream.write(bytes);
      }
      try (FileInputStream input = new FileInputStream(file)) {
        player.setDataSource(input.getFD());
      }
    }
    player.setOnCompletionListener(new CompletionListener(emitter, player));
    // Attributes must be set before prepare to take effect.
    player.setAudioAttributes(attributes);
    // prepare is synchronous, so the subscribing thread blocks until the data is ready.
    try {
      player.prepare();
      player.start();
    } catch (IOException | RuntimeException e) {
      player.release();
      throw e;
    }
    Thread.currentThread();
    // Registered after start, so the releaser may find a player that is already playing.
    emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(new PlayerReleaser(player)));
  }

  /**
   * @param bytes      The WAV data to play.
   * @param attributes The [AudioAttributes] for playback.
   */
  public SoundPlayback(final byte[] bytes, AudioAttributes attributes) {
    this.bytes = bytes;
    this.attributes = attributes;
  }
}
