/*
 * Consumer that casts each item to an Intent and starts it through the held MainActivity; any
 * other type throws ClassCastException.
 */
package app.live.rx;

import android.content.Intent;

import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Consumer;

public final class IntentStarter<T> implements Consumer {
  public final MainActivity activity;

  @Override public void accept(Object o) {
    Intent it = (Intent) o;
    activity.startActivity(it);
  }

  public IntentStarter(MainActivity activity) {
    this.activity = activity;
  }
}
