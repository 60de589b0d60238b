/*
 * Consumer that casts each emitted item to an Intent and starts it from the held MainActivity; an
 * item of another type fails the cast.
 */
package app.live.rx;

import android.content.Intent;

import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Consumer;

public final class ActivityStarter<T> implements Consumer {
  public final MainActivity activity;

  @Override public void accept(Object o) {
    Intent it = (Intent) o;
    activity.startActivity(it);
  }

  public ActivityStarter(MainActivity activity) {
    this.activity = activity;
  }
}
