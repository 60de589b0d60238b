package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;

/**
 * Emits Unit on every connectivity change broadcast (not for the sticky one delivered on
 * registration), until the subscription is disposed (which unregisters the receiver).
 */
public final class ChangeReceiver implements ObservableOnSubscribe<Unit> {
    public final Context context;

    public ChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(final ObservableEmitter<Unit> emitter) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    emitter.onNext(Unit.INSTANCE);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        emitter.setCancellable(() -> context.unregisterReceiver(receiver));
    }
}
