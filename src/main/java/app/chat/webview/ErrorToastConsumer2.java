/*
 * Handles errors in the leave-room flow: any failure, whatever its type, shows the common error
 * message as a toast on the held activity and is otherwise dropped.
 */
package app.chat.webview;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer2<T> implements Consumer<Throwable> {
    public final FragmentActivity activity;

    public ErrorToastConsumer2(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        shared.helper.android.data.format.common.util.FormatUtils.showToast(this.activity, R.string.error_message_common, 0);
    }
}
