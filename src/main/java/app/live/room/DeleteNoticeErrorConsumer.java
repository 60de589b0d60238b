package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;
import shared.helper.android.data.format.common.util.FormatUtils;
import timber.log.Timber;

/**
 * A failed notice deletion (ConfirmDeleteAction): the error is logged and the common error toast
 * shown; the notice stays as it was.
 */
public final class DeleteNoticeErrorConsumer<T> implements Consumer<Throwable> {
    public final Context context;

    public DeleteNoticeErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
        FormatUtils.showToast(context, R.string.error_message_common);
    }
}
