/*
 * Turns a failure of the chat service check into user feedback. A ChatError with a known code gets
 * an alert dialog: the under-age code shows only a title, while the suspension code shows a title
 * plus a message filled with the cached profile's display name. Any other error, including one
 * that is not a ChatError, shows the common error toast.
 */
package app.main.roomlist;

import android.app.Activity;
import android.text.TextUtils;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.obbetra.bora.R;

import app.feature.streams.ProfileCache;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.live.event.message.ChatError;
import app.dialog.Dialogs;
import io.reactivex.functions.Consumer;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class ErrorDialogConsumer<T> implements Consumer<Throwable> {

    public final ChatServiceCheckAction owner;
    public final Activity activity;

    public ErrorDialogConsumer(ChatServiceCheckAction owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // A throwable that is not a ChatError leaves the code null, which leads to the toast
        // branch below.
        final ChatError error = throwable instanceof ChatError ? (ChatError) throwable : null;

        final Integer code = error != null ? error.code : null;
        String title = null;

        if (code != null) {
            // For example, code 10010003 sets only the under-age title, so its alert has a null
            // message.
            if (code == 10010003) {
                title = activity.getString(R.string.dm_under_age_error);

            } else if (code == 30014) {
                title = activity.getString(R.string.dm_error_suspension_title);
            }
        }

        CharSequence message = null;

        if (code != null && code == 30014) {
            final String template = activity.getString(R.string.dm_error_suspension_error);
            final ProfileResponse profile = ProfileCache.INSTANCE.getProfile();
            // expandTemplate substitutes the display name into the template's placeholder.
            message = TextUtils.expandTemplate(template, profile != null ? profile.getDisplayName() : null);
        }

        // A title is set only for the two known codes, so only they reach the dialog.
        if (title != null) {
            // The alert is bound to the same DESTROY_VIEW signal as the check. Its completion is
            // ignored and any of its errors are only logged.
            FormatUtils.bindUntil(Dialogs.showAlert$default(activity, title, message, false, 0, 24).observeOn(SchedulerProvider.mainThread()),
                            owner.clickAction.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(NoOpAction.INSTANCE, LogErrorConsumer.INSTANCE);
        } else {
            FormatUtils.showToast(activity, R.string.error_message_common);
        }
    }
}
