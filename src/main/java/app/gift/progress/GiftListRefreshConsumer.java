/*
 * Stream consumer that opens the store in the gift dialog for every value it receives. The Boolean
 * itself is ignored, so any filtering must happen upstream.
 */
package app.gift.progress;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import io.reactivex.functions.Consumer;

public final class GiftListRefreshConsumer implements Consumer<Boolean> {
    public final GiftListDialogFragment fragment;

    @Override
    public void accept(Boolean value) {
        fragment.openStore();
    }

    public GiftListRefreshConsumer(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
