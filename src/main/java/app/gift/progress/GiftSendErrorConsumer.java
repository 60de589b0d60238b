/*
 * Error handler for gift sending that logs every error and then reports it by kind. API service
 * errors go to the fragment's own error display, cancellations and I/O failures stay silent, and
 * any other error shows a failure toast.
 */
package app.gift.progress;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class GiftSendErrorConsumer implements Consumer<Throwable> {
    public final GiftListDialogFragment fragment;

    @Override
    public void accept(Throwable e) {
        Timber.e(e);
        if (e instanceof ApiServiceException) {
            fragment.showSendError((ApiServiceException) e);
        } else if (!(e instanceof CancellationException) && !(e instanceof IOException)) {
            // The toast is skipped when the fragment is no longer attached to an activity.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.failed_to_send_gift);
            }
        }
    }

    public GiftSendErrorConsumer(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
