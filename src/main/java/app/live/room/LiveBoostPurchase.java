/*
 * Turns the user's current diamond count into a Maybe for buying a live boost in one room. If the
 * count covers the price, the purchase-and-use API call is returned; otherwise a confirmation
 * dialog about missing diamonds is shown and its result passed through TruePredicate and
 * BoostResultThrower, so that branch never calls the purchase API.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import app.api.ApiClient;
import app.dialog.Dialogs;
import io.reactivex.functions.Function;

public final class LiveBoostPurchase<T, R> implements Function<Long, io.reactivex.MaybeSource<com.galtedor.bora.api.client.model.UserLiveBoostInfo>> {
    public final LiveBoostDialogFragment fragment;
    /**
     * Boost price in diamonds, compared against the incoming count as a long.
     */
    public final int price;
    public final long roomId;
    public final Context context;

    public LiveBoostPurchase(LiveBoostDialogFragment liveBoostDialogFragment, int price, long roomId, Context context) {
        this.fragment = liveBoostDialogFragment;
        this.price = price;
        this.roomId = roomId;
        this.context = context;
    }

    @Override
    public io.reactivex.MaybeSource<com.galtedor.bora.api.client.model.UserLiveBoostInfo> apply(Long obj) {
        Long diamonds = obj;
        // A null count fails the Kotlin null check and throws.
        if (diamonds == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diamonds, "diamonds");
            throw null;
        } else if (diamonds.longValue() >= ((long) this.price)) {
            // The purchase response comes back as a Maybe so both branches share one return type.
            return ApiClient.createApi(LiveRoomApi.class).purchaseAndUseLiveBoost(this.roomId).toMaybe();
        } else {
            Context context = this.context;
            String string = this.fragment.getString(com.obbetra.bora.R.string.not_enough_diamonds_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.not_enough_diamonds_title)");
            String string2 = this.fragment.getString(com.obbetra.bora.R.string.not_enough_diamonds_message);
            String string3 = this.fragment.getString(com.obbetra.bora.R.string.not_enough_diamonds_positive);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.not_enough_diamonds_positive)");
            String string4 = this.fragment.getString(com.obbetra.bora.R.string.button_later);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.button_later)");
            // The dialog receives the title, message, positive and "later" button texts built
            // above.
            return Dialogs.confirm$default(context, string, string2, false, string3, string4, 8)
                    .filter(TruePredicate.INSTANCE)
                    .map(BoostResultThrower.INSTANCE);
        }
    }
}
