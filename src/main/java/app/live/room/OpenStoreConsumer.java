/*
 * On any emitted item, opens the diamond store web page from the live room fragment's activity and
 * records PLAY_ITEM as the purchase entrance.
 */
package app.live.room;

import android.app.Activity;

import app.analytics.live.PurchaseEntrance;

import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.store.StoreWebViewActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class OpenStoreConsumer<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public OpenStoreConsumer(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object obj) {
        Activity activity = this.fragment.getActivity();
        // getActivity is null while the fragment is detached; then the event is dropped and
        // nothing opens.
        if (activity != null) {
            StoreWebViewActivity.Companion companion = StoreWebViewActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(activity, "this");
            activity.startActivity(companion.createDiamondStoreIntent(activity, PurchaseEntrance.PLAY_ITEM));
        }
    }
}
