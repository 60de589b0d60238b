/*
 * Shows a toast for a failed request from the notice dialog. If the error is an
 * ApiServiceException whose banned words format to a non-empty text, the toast names those words,
 * joined with the localized list separator. Otherwise it shows the common error message. Nothing
 * is shown once the fragment has no context.
 */
package app.live.room;

import android.content.Context;

import app.api.ApiServiceException;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

import io.reactivex.functions.Consumer;

public final class BannedWordsErrorConsumer<T> implements Consumer<Throwable> {
    public final NoticeDialogFragment $fragment;

    public BannedWordsErrorConsumer(NoticeDialogFragment noticeDialogFragment) {
        this.$fragment = noticeDialogFragment;
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        CharSequence bannedWords = null;
        // Any other Throwable type leaves bannedWords null, which falls through to the generic
        // message.
        ApiServiceException apiServiceException = (ApiServiceException) (!(th2 instanceof ApiServiceException) ? null : th2);
        if (apiServiceException != null) {
            String separator = this.$fragment.getString(R.string.comma_for_list_separator);
            bannedWords = ApiServiceException.formatBannedWords$default(apiServiceException, separator, 0, 2);
        }
        // An empty formatted text counts like null, so an API error that carries no banned words
        // also gets the generic text.
        String string = bannedWords == null || bannedWords.length() == 0 ? this.$fragment.getString(R.string.common_error_message) : this.$fragment.getString(R.string.contains_banned_words_common, new Object[]{bannedWords});
        Context context = this.$fragment.getContext();
        if (context != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(context, string);
        }
    }
}
