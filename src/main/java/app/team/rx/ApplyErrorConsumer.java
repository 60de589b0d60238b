/*
 * Error handler for the join request started by JoinButtonClickAction: only API service errors
 * lead to the apply-failed toast, and any other throwable is swallowed.
 */
package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

import app.api.ApiServiceException;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;

public final class ApplyErrorConsumer<T> implements Consumer<Throwable> {
    public final JoinButtonClickAction $fragmentHolder;

    @Override
    public final void accept(Throwable it) {
        if (it instanceof ApiServiceException) {
            Context context = this.$fragmentHolder.fragment.getContext();
            // getContext returns null once the fragment is detached, and the toast is then
            // skipped.
            if (context != null) {
                FormatUtils.showToast(context, R.string.toast_team_apply_failed);
            }
        }

    }

    public ApplyErrorConsumer(JoinButtonClickAction fragmentHolder) {
        this.$fragmentHolder = fragmentHolder;
    }
}
