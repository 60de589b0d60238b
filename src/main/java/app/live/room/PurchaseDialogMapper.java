package app.live.room;

import com.galtedor.bora.api.client.model.DMChatRoomProductInfo;
import com.obbetra.bora.R;

import app.dialog.Dialogs;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Asks the user to pay the DM chat room product's price. Emits true when confirmed; a refusal
 * ends empty, so no room is created.
 */
public final class PurchaseDialogMapper<T, V> implements Function<DMChatRoomProductInfo, MaybeSource<Boolean>> {
    public final ErrorCodeHandler handler;

    public PurchaseDialogMapper(ErrorCodeHandler errorCodeHandler) {
        this.handler = errorCodeHandler;
    }

    @Override
    public MaybeSource<Boolean> apply(DMChatRoomProductInfo productInfo) {
        android.content.Context context = this.handler.context;
        return Dialogs.confirm(context, context.getString(R.string.dm_purchase_title),
                context.getString(R.string.dm_purchase_message, productInfo.getPrice()), true,
                context.getString(R.string.button_ok), context.getString(R.string.button_cancel))
                .filter(confirmed -> confirmed);
    }
}
