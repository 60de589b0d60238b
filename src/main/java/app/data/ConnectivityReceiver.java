/*
 * Turns the system connectivity state into a Boolean stream. subscribe emits the current state,
 * then registers a receiver that re-reads the state on each broadcast. The emitter's cancellable
 * unregisters that receiver. isConnected is static, so the state can also be read without
 * subscribing.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits whether a network is connected: once on subscribe, then on every connectivity broadcast,
 * until the subscription is disposed (which unregisters the receiver).
 */
public final class ConnectivityReceiver implements ObservableOnSubscribe<Boolean> {
    public final Context context;

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected, as does a
        // network that is present but not connected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void subscribe(final ObservableEmitter<Boolean> emitter) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                emitter.onNext(isConnected(context));
            }
        };
        // Emitted before registering, so the subscriber gets a value even if no broadcast arrives.
        emitter.onNext(isConnected(context));
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        emitter.setCancellable(() -> context.unregisterReceiver(receiver));
    }
}
