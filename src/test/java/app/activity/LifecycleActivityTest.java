package app.activity;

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
public class LifecycleActivityTest {

    @Test
    public void lifecycleEventsReachSubscribers() {
        ActivityController<TestHostActivity> controller = Robolectric.buildActivity(TestHostActivity.class).setup();
        TestHostActivity activity = controller.get();
        TestObserver<?> stopped = activity.lifecycleFor(LifecycleEvent.STOP).test();
        TestObserver<Boolean> resumed = activity.observeEventState(LifecycleEvent.RESUME).test();

        controller.pause().stop();
        stopped.assertValueCount(1).assertComplete();
        resumed.assertValues(true, false);

        // Signals asked for late still fire: a destroyed activity has been stopped.
        controller.destroy();
        activity.lifecycleFor(LifecycleEvent.DESTROY).test().assertValueCount(1);
        activity.lifecycleFor(LifecycleEvent.STOP).test().assertValueCount(1);
        activity.lifecycleFor(LifecycleEvent.RESUME).test().assertNoValues();
    }
}
