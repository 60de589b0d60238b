/*
 * Error callback for the notification toggle. It shows the common error toast for any failure
 * except a CancellationException, which passes without a toast.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CancellationException;

public final class ErrorToastConsumer<T> implements Consumer {
    public final FragmentActivity activity;

    public ErrorToastConsumer(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // Cancellations are not treated as user-facing failures here, so they produce no toast.
        if (!(throwable instanceof CancellationException)) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.error_message_common, 0);
        }
    }
}
