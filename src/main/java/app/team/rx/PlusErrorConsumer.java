package app.team.rx;

import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;

/**
 * Passes only API errors to the dialog's purchase-error handling. Every other error is dropped.
 */
public final class PlusErrorConsumer<T> implements Consumer<Throwable> {
    public final PlusDialogHolder $holder;

    @Override
    public final void accept(Throwable it) {
        ApiServiceException error = (ApiServiceException) (!(it instanceof ApiServiceException) ? null : it);
        if (error != null) {
            TeamPlusDialogFragment.onPurchaseError($holder.this$0, error);
        }

    }

    public PlusErrorConsumer(PlusDialogHolder holder) {
        this.$holder = holder;
    }
}
