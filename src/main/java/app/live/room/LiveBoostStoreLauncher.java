/*
 * Opens the diamond store screen from the given activity, passing LIVE_BOOST as the purchase
 * entrance. The shared INSTANCE holds no state, and the receiver serves both to build the intent
 * and to start it.
 */
package app.live.room;

import android.app.Activity;
import android.content.Intent;

import com.obbetra.bora.ui.store.StoreWebViewActivity;

import app.analytics.live.PurchaseEntrance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveBoostStoreLauncher extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final LiveBoostStoreLauncher INSTANCE = new LiveBoostStoreLauncher();

    public LiveBoostStoreLauncher() {
        super(1);
    }

    @Override
    public Unit invoke(Activity receiver) {
        Intent intent = StoreWebViewActivity.Companion.createDiamondStoreIntent(receiver, PurchaseEntrance.LIVE_BOOST);
        receiver.startActivity(intent);
        return Unit.INSTANCE;
    }
}
