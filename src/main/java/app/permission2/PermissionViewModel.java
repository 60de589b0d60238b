/*
 * Holds state for the permission screen: one notice description each for the camera and the
 * microphone, two pending flags, and the current request.
 */
package app.permission2;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.PermissionNoticeView;
import com.obbetra.bora.ui.permission.PermissionRequest;

import app.rx.delegate.ObservableHost;

public final class PermissionViewModel extends ObservableHost {
  public final PermissionNoticeView.PermissionType cameraNotice = new PermissionNoticeView.PermissionType("android.permission.CAMERA", R.drawable.ic_permission_camera_aos, R.string.permission_title_camera, R.string.permission_description_camera, true);
  public final PermissionNoticeView.PermissionType micNotice = new PermissionNoticeView.PermissionType("android.permission.RECORD_AUDIO", R.drawable.ic_permission_mic_aos, R.string.permission_title_mic, R.string.permission_description_mic, true);
  public boolean pendingCamera;
  public boolean pendingMic;
  public PermissionRequest permissionRequest;

  /**
   * Returns false while no request is set. Otherwise it returns whatever the request's getShowUi
   * reports.
   */
  public final boolean isPermissionGranted() {
    PermissionRequest request = this.permissionRequest;
    return request != null && request.getShowUi();
  }
}
