/*
 * Handles a diamond gift response by clearing the view model's message whenever the request that
 * produced the response carried one. The response itself is not inspected.
 */
package app.gift.progress;

import com.galtedor.bora.api.client.model.DiamondGiftRequest;
import com.galtedor.bora.api.client.model.DiamondGiftResponse;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;

public final class GiftErrorConsumer<T> implements Consumer {
    public final GiftListDialogFragment fragment;
    public final DiamondGiftRequest request;

    public GiftErrorConsumer(GiftListDialogFragment giftListDialogFragment, DiamondGiftRequest diamondGiftRequest) {
        this.fragment = giftListDialogFragment;
        this.request = diamondGiftRequest;
    }

    @Override
    public void accept(Object obj) {
        DiamondGiftResponse diamondGiftResponse = (DiamondGiftResponse) obj;
        // A request without a message leaves the view model's message text untouched.
        if (this.request.getMessage() != null) {
            this.fragment.getGiftViewModel().setMessage("");
        }
    }
}
