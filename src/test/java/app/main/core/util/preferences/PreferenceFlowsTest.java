/*
 * Tests PreferenceFlows.observeString against Robolectric's SharedPreferences. A value is written
 * before subscribing. Then come a write to another key, a write and a removal of the watched key,
 * and a write after dispose. The test checks which of these reached the observer.
 */
package app.main.core.util.preferences;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.optional.Optional;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login state rests on these streams: the stored value first, then every change of that key.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PreferenceFlowsTest {

  @Test
  public void emitsStoredValueThenChangesOfThatKeyOnly() {
    SharedPreferences prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE);
    // commit writes synchronously, so t1 is stored before the stream is subscribed.
    prefs.edit().putString("token", "t1").commit();

    TestObserver<Optional<String>> observer = PreferenceFlows.observeString(prefs, "token").test();
    prefs.edit().putString("other", "x").commit();
    prefs.edit().putString("token", "t2").commit();
    prefs.edit().remove("token").commit();
    observer.dispose();
    // Written after dispose, t3 must not appear. The count of 3 also shows that the write to
    // "other" emitted nothing.
    prefs.edit().putString("token", "t3").commit();

    observer.assertValues(Optional.of("t1"), Optional.of("t2"), Optional.<String>empty());
    assertEquals(3, observer.valueCount());
  }
}
