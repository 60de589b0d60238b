/*
 * Error handler for the poll-closing stream started by PollLoadAction. It shows the common error
 * toast using the context of the action's fragment.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    public final PollLoadAction pollAction;

    public ErrorToastConsumer(PollLoadAction pollLoadAction) {
        this.pollAction = pollLoadAction;
    }

    @Override
    public final void accept(Throwable th) {
        Timber.Tree tree = Timber.asTree();
        Context context = this.pollAction.fragment.getContext();
        // A fragment without a context gets no toast, instead of failing on a null context.
        if (context != null) {
            FormatUtils.showToast(context, R.string.error_message_common);
        }
    }
}
