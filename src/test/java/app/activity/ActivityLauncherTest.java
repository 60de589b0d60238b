/*
 * Drives ActivityLauncher.startForResult on a test host screen under Robolectric. The first test
 * follows one request through the transparent ResultReceiverActivity: the launcher starts the
 * receiver, the receiver forwards the real intent, and the result it gets back reaches the caller
 * once before the receiver finishes. The second test makes the start itself throw. It checks that
 * the error reaches the subscriber and that the static pendingResults map is empty afterwards, so
 * a failed start leaves no entry behind.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Looper;

import com.obbetra.bora.base.app.ResultReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.lifecycle.model.LifecycleEvent;
import io.reactivex.observers.TestObserver;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    @Test
    public void startForResultReturnsTheResultAndFinishesTheReceiver() {
        TestHostActivity host = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");

        TestObserver<Object> result = ActivityLauncher.startForResult(ActivityLauncher.create(host), picker, null, null, 6).test();
        // Idling the main looper runs the work queued on it, so the receiver's start is recorded
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        // The launcher started the transparent receiver, carrying the real request.
        Intent receiverIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultReceiverActivity.class.getName(), receiverIntent.getComponent().getClassName());
        ActivityController<ResultReceiverActivity> receiverController =
                Robolectric.buildActivity(ResultReceiverActivity.class, receiverIntent).setup();
        ResultReceiverActivity receiver = receiverController.get();
        // Subscribed before any result arrives, so finishing can be told apart from being
        // destroyed: no DESTROY value may come until the controller takes the receiver through
        // pause, stop and destroy.
        TestObserver<?> destroyed = receiver.lifecycleFor(LifecycleEvent.DESTROY).test();

        // The receiver forwards the request; the picked item comes back to it.
        Intent forwarded = shadowOf(receiver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, forwarded.getAction());
        Intent data = new Intent().putExtra("picked", "photo-1");
        // Delivering the result to the receiver is what makes the caller's observer emit. It is
        // matched to the forwarded request intent.
        shadowOf(receiver).receiveResult(forwarded, Activity.RESULT_OK, data);

        result.assertValueCount(1);
        ActivityResult activityResult = (ActivityResult) result.values().get(0);
        assertEquals(Activity.RESULT_OK, activityResult.resultCode);
        assertEquals("photo-1", activityResult.data.getStringExtra("picked"));
        assertTrue(receiver.isFinishing());

        destroyed.assertNoValues();
        receiverController.pause().stop().destroy();
        destroyed.assertValueCount(1).assertComplete();
    }

    @Test
    public void failedStartFreesItsPendingId() {
        TestHostActivity host = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        // The start step throws ActivityNotFoundException, as Android does when no app handles an
        // intent.
        ActivityLauncher launcher = new ActivityLauncher(host, (intent, options) -> {
            throw new ActivityNotFoundException("no receiver");
        }, null);

        TestObserver<Object> result = ActivityLauncher.startForResult(launcher, new Intent(Intent.ACTION_VIEW), null, null, 6).test();
        shadowOf(Looper.getMainLooper()).idle();

        result.assertError(ActivityNotFoundException.class);
        // pendingResults is static, so every test sees it; it must be empty again once the failed
        // start has been reported.
        assertEquals(0, ActivityLauncher.pendingResults.size());
    }
}
