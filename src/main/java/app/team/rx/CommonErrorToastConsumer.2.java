/*
 * Error consumer that shows the generic error string on the captured context for API service
 * errors and ignores any other throwable.
 */
package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;

import app.api.ApiServiceException;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;

public final class CommonErrorToastConsumer<T> implements Consumer<Throwable> {
    /**
     * Used with no null check, unlike the fragment-based consumers that fetch their context when
     * an error arrives.
     */
    public final Context $context;

    @Override
    public final void accept(Throwable it) {
        if (it instanceof ApiServiceException) {
            FormatUtils.showToast($context, R.string.error_message_common);
        }

    }

    public CommonErrorToastConsumer(Context context) {
        this.$context = context;
    }
}
