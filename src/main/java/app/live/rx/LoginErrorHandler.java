/*
 * Error consumer for login failures. An AppUpdateRequiredException shows the update dialog with
 * its version info. A RoomFlowException opens DeviceBlockedActivity and finishes the main
 * activity, so back navigation cannot return to it. Other throwables are ignored.
 */
package app.live.rx;

import android.content.Intent;

import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.login.DeviceBlockedActivity;

import app.ui.common.AppUpdateRequiredException;
import app.ui.common.RoomFlowException;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler<T> implements Consumer {
  public final MainActivity activity;

  @Override public void accept(Object o) {
    Throwable t = (Throwable) o;
    if (t instanceof AppUpdateRequiredException) {
      MainActivity.showUpdateDialog(activity, ((AppUpdateRequiredException) t).versionInfo);
    } else if (t instanceof RoomFlowException) {
      activity.startActivity(new Intent(activity, DeviceBlockedActivity.class));
      activity.finish();
    }
  }

  public LoginErrorHandler(MainActivity activity) {
    this.activity = activity;
  }
}
