/*
 * Consumer that, for each emitted Boolean whatever its value, starts the diamond store web
 * activity from the profile popup fragment. The stored context is used to build the intent, and
 * the purchase entrance is given as DM.
 */
package app.live.room;

import android.content.Context;

import app.analytics.live.PurchaseEntrance;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.store.StoreWebViewActivity;

import io.reactivex.functions.Consumer;

public final class StoreOpener<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;
    public final Context context;

    public StoreOpener(ProfilePopupDialogFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void accept(Object o) {
        Boolean it = (Boolean) o;
        ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
        profilePopupDialogFragment.startActivity(StoreWebViewActivity.Companion.createDiamondStoreIntent(this.context, PurchaseEntrance.DM));
    }
}
