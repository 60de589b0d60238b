/*
 * Error callback for the block flow. It shows the common error toast for every throwable,
 * including cancellations, unlike ErrorToastConsumer.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class GenericErrorConsumer<T> implements Consumer {
    public final FragmentActivity activity;

    public GenericErrorConsumer(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object value) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // The throwable itself is never inspected.
        shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.error_message_common, 0);
    }
}
