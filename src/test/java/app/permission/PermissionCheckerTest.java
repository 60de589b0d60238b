/*
 * Tests PermissionChecker.requestPermission with the camera and audio request on Robolectric. When
 * the permissions are missing, the host starts a ResultReceiverActivity, which starts
 * PermissionRequestActivity for a result. The outcome of the returned stream then follows that
 * result. When both permissions are already granted, the stream completes and no activity is
 * started. The main looper is idled after subscribing, so queued main-thread work runs before the
 * checks.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.ui.permission.PermissionRequest;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.activity.TestHostActivity;
import io.reactivex.observers.TestObserver;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void missingCameraAndMicAskThroughTheRequestScreenAndACancelFails() {
        // setup drives the host activity through create, start and resume, so it is able to start
        // other activities.
        TestHostActivity host = Robolectric.buildActivity(TestHostActivity.class).setup().get();

        TestObserver<Void> result = PermissionChecker.INSTANCE.requestPermission(host, PermissionChecker.cameraAudioRequest).test();
        shadowOf(Looper.getMainLooper()).idle();

        // The request screen is reached through the result receiver, carrying the request.
        Intent receiverIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultReceiverActivity.class.getName(), receiverIntent.getComponent().getClassName());
        // The receiver is built from the intent the host started, so it gets the same extras and
        // starts the request screen for a result from them.
        ResultReceiverActivity receiver = Robolectric.buildActivity(ResultReceiverActivity.class, receiverIntent).setup().get();
        Intent forwarded = shadowOf(receiver).getNextStartedActivityForResult().intent;
        assertEquals(PermissionRequestActivity.class.getName(), forwarded.getComponent().getClassName());
        // The request travels as a Parcelable under the key permission_request and must carry the
        // same permission list as cameraAudioRequest.
        PermissionRequest request = forwarded.getParcelableExtra("permission_request");
        assertEquals(PermissionChecker.cameraAudioRequest.getPermissions(), request.getPermissions());

        // Backing out of the request screen is a cancellation, not a grant.
        shadowOf(receiver).receiveResult(forwarded, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with no data intent reaches the original subscriber as this exception
        // type.
        result.assertError(PermissionCancelledException.class);
    }

    @Test
    public void grantedPermissionsCompleteWithoutAScreen() {
        TestHostActivity host = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        // Granting both permissions on the application shadow lets the check pass before any
        // screen would be needed.
        shadowOf(host.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");

        TestObserver<Void> result = PermissionChecker.INSTANCE.requestPermission(host, PermissionChecker.cameraAudioRequest).test();
        shadowOf(Looper.getMainLooper()).idle();

        result.assertComplete();
        // Nothing is left in the started-activity queue, so neither the receiver nor the request
        // screen was opened.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
