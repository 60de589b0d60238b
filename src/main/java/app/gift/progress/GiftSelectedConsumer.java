/*
 * Stream consumer that forwards each chosen gift to the send routine of the dialog fragment it was
 * built with.
 */
package app.gift.progress;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;

public final class GiftSelectedConsumer implements Consumer<GiftProductInfo> {
    public final GiftListDialogFragment fragment;

    @Override
    public void accept(GiftProductInfo info) {
        fragment.sendGift(info);
    }

    public GiftSelectedConsumer(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
