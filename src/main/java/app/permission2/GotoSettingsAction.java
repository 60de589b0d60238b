/*
 * Opens the app's settings page from the permission request activity when the Rx action runs,
 * usually on stream completion.
 */
package app.permission2;

import com.obbetra.bora.ui.permission.PermissionRequestActivity;

public final class GotoSettingsAction implements io.reactivex.functions.Action {
  public final PermissionRequestActivity activity;

  public GotoSettingsAction(PermissionRequestActivity permissionRequestActivity) {
    this.activity = permissionRequestActivity;
  }

  @Override
  public final void run() {
    this.activity.openAppSettings();
  }
}
