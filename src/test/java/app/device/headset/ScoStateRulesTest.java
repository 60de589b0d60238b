/*
 * Puts one TestScheduler in place of the computation and io schedulers, so the timers in
 * ScoStateMapper and ScoRetryMapper move only when the test advances virtual time. The plugins are
 * reset after each test so later tests get the normal schedulers again.
 */
package app.device.headset;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Bluetooth SCO rules the audio route follows: how SCO states read, and how a failed SCO is retried. */
public class ScoStateRulesTest {
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> time);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static TestObserver<Boolean> scoConnected(int state) {
        return ((Observable<Boolean>) ScoStateMapper.INSTANCE.apply(state)).test();
    }

    @Test
    public void connectingCountsAsNotConnectedOnlyAfterThreeSeconds() {
        // A connecting state gives nothing for 2999 ms; at 3000 ms it gives a single false and
        // completes.
        TestObserver<Boolean> connecting = scoConnected(AudioManager.SCO_AUDIO_STATE_CONNECTING);
        time.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        connecting.assertNoValues();
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        connecting.assertValues(false).assertComplete();

        // Connected and disconnected states answer at once, with no timer involved.
        scoConnected(AudioManager.SCO_AUDIO_STATE_CONNECTED).assertValues(true);
        scoConnected(AudioManager.SCO_AUDIO_STATE_DISCONNECTED).assertValues(false);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedScoIsRetriedFiveTimesThreeSecondsApartAndAConnectedOneNot() {
        // A false (failed) SCO starts retries: one value after the first 3 seconds, and by 63
        // seconds five true values in all and completion, so the retries stop at five.
        TestObserver<Object> retries = ((Observable<Object>) ScoRetryMapper.INSTANCE.apply(Boolean.FALSE)).test();
        time.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(1, retries.valueCount());
        time.advanceTimeBy(60, TimeUnit.SECONDS);
        retries.assertValues(true, true, true, true, true).assertComplete();

        ((Observable<Object>) ScoRetryMapper.INSTANCE.apply(Boolean.TRUE)).test().assertNoValues().assertComplete();
    }
}
