/*
 * Error handler for the Team Plus purchase: API service errors go to the dialog's onPurchaseError,
 * and any other throwable is dropped.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;

public final class PlusErrorConsumer<T> implements Consumer<Throwable> {
    public final TeamPlusDialogFragment $holder;

    @Override
    public final void accept(Throwable it) {
        // The conditional cast yields null for any other throwable, so the null check below
        // doubles as the type check.
        ApiServiceException error = (ApiServiceException) (!(it instanceof ApiServiceException) ? null : it);
        if (error != null) {
            $holder.onPurchaseError(error);
        }

    }

    public PlusErrorConsumer(TeamPlusDialogFragment holder) {
        this.$holder = holder;
    }
}
