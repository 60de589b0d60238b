/*
 * Clears the gift view model's sending flag. It is the counterpart of ShowLoadingConsumer, which
 * sets the same flag to true.
 */
package app.gift.progress;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    public final GiftListDialogFragment fragment;

    public HideLoadingAction(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public final void run() {
        GiftViewModel viewModel = this.fragment.getGiftViewModel();
        // Index 1 of delegatedProperties is the same slot ShowLoadingConsumer writes, so both
        // classes act on one flag.
        viewModel.isSendingDelegate.setValue(viewModel, GiftViewModel.delegatedProperties[1], Boolean.FALSE);
    }
}
