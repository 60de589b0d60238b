package app.live.room;

import android.content.Context;

import app.api.ApiServiceException;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.NoticeDialogFragment;

import q3.a.d0.f;

/**
 * Turns an error into a toast. It shows the banned words if the server listed any, otherwise the
 * common error message.
 */
public final class BannedWordsErrorConsumer<T> implements f<Throwable> {
    public final NoticeDialogFragment $fragment;

    public BannedWordsErrorConsumer(NoticeDialogFragment noticeDialogFragment) {
        this.$fragment = noticeDialogFragment;
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        w3.a.a.a_2 logger = w3.a.a.c;
        CharSequence bannedWords = null;
        // Only ApiServiceException can carry banned words. Any other error falls through to the
        // common message.
        ApiServiceException apiServiceException = (ApiServiceException) (!(th2 instanceof ApiServiceException) ? null : th2);
        if (apiServiceException != null) {
            String separator = this.$fragment.getString(R.string.comma_for_list_separator);
            j2.y.d.i.b(separator, "getString(R.string.comma_for_list_separator)");
            bannedWords = ApiServiceException.formatBannedWords$default(apiServiceException, separator, 0, 2);
        }
        // A null or empty word list both fall back to the common error message.
        String string = bannedWords == null || bannedWords.length() == 0 ? this.$fragment.getString(R.string.common_error_message) : this.$fragment.getString(R.string.contains_banned_words_common, new Object[]{bannedWords});
        j2.y.d.i.b(string, "if (!bannedWordsString.i\u2026ge)\n                    }");
        Context context = this.$fragment.getContext();
        // A detached fragment has no context, so no toast is shown.
        if (context != null) {
            j.h.a.d.f.n.t.b.N1(context, string, 0, 2);
        }
    }
}
