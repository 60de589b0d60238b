/*
 * Runs when a send starts and marks the gift view model as sending by setting its delegated flag
 * at index 1 to true. HideLoadingAction resets the same flag.
 */
package app.gift.progress;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer<T> implements Consumer {
    public final GiftListDialogFragment fragment;

    public ShowLoadingConsumer(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        // The Disposable is not used; only the moment of subscription matters.
        Disposable disposable = (Disposable) obj;
        GiftViewModel viewModel = this.fragment.getGiftViewModel();
        viewModel.isSendingDelegate.setValue(viewModel, GiftViewModel.delegatedProperties[1], Boolean.TRUE);
    }
}
