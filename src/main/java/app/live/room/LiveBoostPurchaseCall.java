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

/**
 * Spends an owned boost, or else runs the confirm-then-buy dialog. The returned object is the
 * chain for that path, not its outcome.
 */
public final class LiveBoostPurchaseCall<V> implements Callable<Object> {
    public final BoostPurchaseArgs args;
    public final Context context;

    public LiveBoostPurchaseCall(BoostPurchaseArgs boostPurchaseArgs, Context context) {
        this.args = boostPurchaseArgs;
        this.context = context;
    }

    @Override
    public final Object call() {
        io.reactivex.Maybe result;
        LiveRoomViewModel viewModel = LiveBoostDialogFragment.viewModelOf(this.args.fragment);
        // Use an owned boost if one is left, otherwise ask the user to buy one
        if (((Number) viewModel.liveBoostConsumableCount.getValue(viewModel, LiveRoomViewModel.PROPERTIES[11])).intValue() > 0) {
            // Only a count above zero spends a boost. Zero or a negative count takes the purchase
            // path.
            result = ApiClient.createApi(LiveRoomApi.class).useLiveBoost(this.args.boostId).N();
        } else {
            BoostPurchaseArgs boostPurchaseArgs = this.args;
            LiveBoostDialogFragment liveBoostDialogFragment = boostPurchaseArgs.fragment;
            Context context = this.context;
            long boostId = boostPurchaseArgs.boostId;
            LiveRoomViewModel viewModel2 = liveBoostDialogFragment.getViewModel();
            // The price is read once and used for both the title and LiveBoostPurchase, so the
            // dialog shows the same price the purchase step receives. This cast needs
            // liveBoostProduct to hold a value, or getPrice throws.
            int price = ((LiveBoostProductInfo) viewModel2.liveBoostProduct.getValue(viewModel2, LiveRoomViewModel.PROPERTIES[12])).getPrice();
            String string = liveBoostDialogFragment.getString(R.string.live_boost_purchase_title, new Object[]{j.h.a.d.f.n.t.b.g0(Integer.valueOf(price), true)});
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.live_\u2026price.formatNumber(true))");
            String string2 = liveBoostDialogFragment.getString(R.string.live_boost_purchase_message);
            String string3 = liveBoostDialogFragment.getString(R.string.live_boost_purchase_positive);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.live_boost_purchase_positive)");
            String string4 = liveBoostDialogFragment.getString(R.string.button_later);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.button_later)");
            // The order is fixed: confirmation, then TrueOnlyPredicate, then
            // ProfileDiamondsLoader, then LiveBoostPurchase.
            result = Dialogs.confirmDefault(context, string, string2, false, string3, string4, 8).r(TrueOnlyPredicate.INSTANCE).j(ProfileDiamondsLoader.INSTANCE).j(new LiveBoostPurchase<>(liveBoostDialogFragment, price, boostId, context));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "Dialogs.confirm(context \u2026  }\n                    }");
        }
        return result;
    }
}
