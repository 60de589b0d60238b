/*
 * Checks that the ConnectivityReceiver and ChangeReceiver emitters follow connectivity broadcasts.
 * setConnected changes the active network reported by the shadow ConnectivityManager, sends
 * CONNECTIVITY_ACTION and idles the main looper so registered receivers run. The connected stream
 * gives the current state on subscribe and each new state after it. The change stream gives one
 * Unit per broadcast after subscribing. Neither stream emits once it is disposed.
 */
package app.data;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import kotlin.Unit;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    private static void setConnected(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The detailed and coarse states are set together, so the network reads the same whichever
        // of the two is checked.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void connectedStateFollowsBroadcastsUntilDisposed() {
        Application context = RuntimeEnvironment.getApplication();
        setConnected(context, true);
        // The network is already connected before subscribing, so the first true comes from the
        // state read on subscribe, not from a broadcast.
        TestObserver<Boolean> connected = Observable.create(new ConnectivityReceiver(context)).test();
        TestObserver<Unit> changes = Observable.create(new ChangeReceiver(context)).test();

        setConnected(context, false);
        setConnected(context, true);
        // true on subscribe, then false and true from the two broadcasts; the change stream counts
        // only those two broadcasts.
        connected.assertValues(true, false, true);
        changes.assertValueCount(2);

        connected.dispose();
        changes.dispose();
        // This broadcast comes after dispose, so the counts must stay at 3 and 2.
        setConnected(context, false);
        connected.assertValueCount(3);
        changes.assertValueCount(2);
    }
}
