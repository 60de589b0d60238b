/*
 * Checks that a BaseFragment's reactive lifecycle streams follow a real add and remove inside a
 * hosted activity. Observers subscribed after the add see alive and visible as true. The remove
 * then emits the destroy-view signal once and completes it, and turns both flags to false.
 */
package com.obbetra.bora.base.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.activity.TestHostActivity;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import io.reactivex.observers.TestObserver;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * This is the smallest concrete BaseFragment. It only has to return a view, so that commitNow
     * takes it through view creation on add and view destruction on remove.
     */
    public static class PlainFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void removedFragmentSignalsViewDestroyAndDiesForGood() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TestObserver<?> viewDestroyed = fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).test();
        TestObserver<Boolean> visible = fragment.observeVisible().test();
        TestObserver<Boolean> alive = fragment.observeAlive().test();
        // Drains the work posted to the main looper, so the streams' first values reach the
        // observers before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        alive.assertValues(true);
        visible.assertValues(true);

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one value followed by completion shows that the destroy-view signal ends its
        // stream instead of staying open for a later view.
        viewDestroyed.assertValueCount(1).assertComplete();
        visible.assertValues(true, false);
        alive.assertValues(true, false);
    }
}
