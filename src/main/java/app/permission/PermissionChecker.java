/*
 * Turns a permission request into a Completable that PermissionChecker returns. If every listed
 * permission is already held, the Completable completes at once. Otherwise it launches the request
 * activity and passes its ActivityResult to PermissionResultMapper, which turns anything but OK
 * into a PermissionCancelledException error. cameraAudioRequest is a ready-made request for camera
 * and microphone.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;

import app.activity.ActivityLauncher;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.permission.PermissionRequest;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;

import io.reactivex.Completable;
import kotlin.collections.CollectionsKt;

public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();
    /**
     * Shared request for CAMERA and RECORD_AUDIO together, shown with the mandatory-permission
     * message.
     */
    public static final PermissionRequest cameraAudioRequest = new PermissionRequest(
            CollectionsKt.listOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"),
            R.string.permission_request_message_mandatory, true);

    public final Completable requestPermission(Activity activity, PermissionRequest permissionRequest) {
        Completable result;
        // The check runs when requestPermission is called, not at subscribe time, so a permission
        // granted or revoked between the call and the subscription is not noticed.
        if (app.data.PermissionChecker.hasAllPermissions(activity, permissionRequest.getPermissions())) {
            result = Completable.complete();
        } else {
            // Ask through PermissionRequestActivity and complete only when it returns OK
            Intent intent = new Intent(activity, PermissionRequestActivity.class);
            intent.putExtra("permission_request", permissionRequest);
            ActivityLauncher launcher = ActivityLauncher.create(activity);
            result = ActivityLauncher.startForResult(launcher, intent, null, null, 6)
                    .flatMapCompletable(PermissionResultMapper.INSTANCE);
        }
        return result;
    }
}
