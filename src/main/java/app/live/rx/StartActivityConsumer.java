/*
 * Consumer that starts each Intent from the held activity and swallows ActivityNotFoundException,
 * so an intent with no matching handler is ignored instead of failing the stream; other exceptions
 * still propagate.
 */
package app.live.rx;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Consumer;

public final class StartActivityConsumer<T> implements Consumer {
  public final MainActivity activity;

  public StartActivityConsumer(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) {
    Intent intent = (Intent) o;
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // no activity can handle the intent; ignored
    }
  }
}
