/*
 * Builds the request that activates a live boost for the current room. If the view model counts an
 * owned consumable boost, it calls the room API to use one. Otherwise it shows a purchase
 * confirmation priced from the boost product, and only an answer that passes the filter goes on to
 * the diamonds lookup and then the purchase step. The choice is made inside call(), so the boost
 * count and price are read each time it runs, not at construction.
 */
package app.live.room;

import android.content.Context;

import app.api.ApiClient;
import app.dialog.Dialogs;
import app.live.event.message.LiveRoomViewModel;
import com.galtedor.bora.api.client.model.LiveBoostProductInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import java.util.concurrent.Callable;

public final class LiveBoostPurchaseCall<V> implements Callable<io.reactivex.MaybeSource<com.galtedor.bora.api.client.model.UserLiveBoostInfo>> {
    public final LiveBoostDialogFragment fragment;
    public final Context context;

    public LiveBoostPurchaseCall(LiveBoostDialogFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final io.reactivex.MaybeSource<com.galtedor.bora.api.client.model.UserLiveBoostInfo> call() {
        io.reactivex.Maybe result;
        LiveRoomViewModel viewModel = this.fragment.getViewModel();
        // Use an owned boost if one is left, otherwise ask the user to buy one
        if (viewModel.getLiveBoostConsumableCount() > 0) {
            // Converted with toMaybe so both branches return the same MaybeSource type.
            result = ApiClient.createApi(LiveRoomApi.class).useLiveBoost(viewModel.liveBoostStatus.getRoomId()).toMaybe();
        } else {
            LiveBoostDialogFragment liveBoostDialogFragment = this.fragment;
            Context context = this.context;
            // The room id is what the purchase step receives as boostId.
            long boostId = viewModel.liveBoostStatus.getRoomId();
            LiveRoomViewModel viewModel2 = liveBoostDialogFragment.getViewModel();
            // getPrice is called on the product value directly, so the product must already be
            // loaded before this branch runs.
            int price = ((LiveBoostProductInfo) viewModel2.liveBoostProduct.getValue(viewModel2, LiveRoomViewModel.PROPERTIES[12])).getPrice();
            // The title shows the price run through formatNumber with its flag set to true.
            String string = liveBoostDialogFragment.getString(R.string.live_boost_purchase_title, new Object[]{shared.helper.android.data.format.common.util.FormatUtils.formatNumber(price, true)});
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.live_\u2026price.formatNumber(true))");
            String string2 = liveBoostDialogFragment.getString(R.string.live_boost_purchase_message);
            String string3 = liveBoostDialogFragment.getString(R.string.live_boost_purchase_positive);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.live_boost_purchase_positive)");
            String string4 = liveBoostDialogFragment.getString(R.string.button_later);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.button_later)");
            // filter(TrueOnlyPredicate.INSTANCE) sits between the dialog and the purchase. Only
            // answers it passes reach ProfileDiamondsLoader and then LiveBoostPurchase, with the
            // price, room id and context captured above; any other answer leaves the Maybe empty.
            result = Dialogs.confirm$default(context, string, string2, false, string3, string4, 8).filter(TrueOnlyPredicate.INSTANCE).flatMap(ProfileDiamondsLoader.INSTANCE).flatMap(new LiveBoostPurchase<>(liveBoostDialogFragment, price, boostId, context));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "Dialogs.confirm(context \u2026  }\n                    }");
        }
        return result;
    }
}
