/*
 * Action that opens the version info's update URL with an ACTION_VIEW intent and then finishes the
 * main activity, so the activity does not remain behind after sending the user to update.
 */
package app.live.rx;

import android.content.Intent;
import android.net.Uri;

import com.galtedor.bora.api.client.model.AppVersionInfo;
import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Action;

public final class OpenStoreUrlAction implements Action {
  public final MainActivity activity;
  public final AppVersionInfo info;

  @Override public final void run() {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(info.getUpdateUrl()));
    activity.startActivity(intent);
    activity.finish();
  }

  public OpenStoreUrlAction(MainActivity activity, AppVersionInfo info) {
    this.activity = activity;
    this.info = info;
  }
}
