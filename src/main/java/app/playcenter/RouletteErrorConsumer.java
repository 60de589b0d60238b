/*
 * Error callback for roulette saves that logs the throwable and shows a toast. Banned-word details
 * from an ApiServiceException take priority and are joined with the localized list separator;
 * otherwise one API error code gets the "change setting while playing" message and everything else
 * the common error message.
 */
package app.playcenter;

import android.content.Context;

import app.api.ApiServiceException;
import com.obbetra.bora.R;
import io.reactivex.functions.Consumer;

public final class RouletteErrorConsumer<T> implements Consumer {

  /**
   * Save-click action whose fragment supplies the strings and the context for the toast.
   */
  public final RouletteSaveClickAction host;

  public RouletteErrorConsumer(RouletteSaveClickAction host) {
    this.host = host;
  }

  @Override public void accept(Object obj) {
    Throwable e = (Throwable) obj;
    timber.log.Timber.e(e);

    String str;
    ApiServiceException error = (e instanceof ApiServiceException ? (ApiServiceException) e : null);
    CharSequence bannedWordString = error == null ? null
          : ApiServiceException.formatBannedWords$default(error, host.fragment.getString(R.string.comma_for_list_separator), 0, 2);

    // Null, from a non-API error, and empty text both count as no banned words.
    boolean bannedEmpty = bannedWordString == null || bannedWordString.length() == 0;
    if (bannedEmpty) {
      Throwable th = e;
      if (th instanceof ApiServiceException) {
        str = host.fragment.getString(((ApiServiceException) th).errorResponse != null
              && Integer.valueOf(180002).equals(((ApiServiceException) th).errorResponse.getCode())
                ? R.string.play_item_error_change_setting_while_playing
                : R.string.common_error_message);
      } else {
        str = host.fragment.getString(R.string.common_error_message);
      }
    } else {
      str = host.fragment.getString(R.string.contains_banned_words_common, bannedWordString);
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "when {\n                 \u2026                        }");
    Context context = host.fragment.getContext();
    // No toast once the fragment has lost its context; the error has already been logged above.
    if (context != null) {
      shared.helper.android.data.format.common.util.FormatUtils.showToast(context, str);
    }
  }
}
