/*
 * Turns a failed poll request into a toast in the poll option dialog. The message is chosen in
 * this order: banned words reported by an ApiServiceException, then a setting-in-play message for
 * two server codes, then a common error message. Any error that is not an ApiServiceException,
 * PollErrorException included, gets the common message.
 */
package app.live.poll.ui;

import android.content.Context;

import app.api.ApiServiceException;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class PollErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
  public final PollOptionDialogFragment fragment;

  @Override
  public void accept(Throwable error) {
    Throwable it = error;
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    boolean isServiceError = it instanceof ApiServiceException;
    Integer code = null;
    ApiServiceException serviceError = (ApiServiceException) (!isServiceError ? null : it);
    CharSequence bannedWords;
    if(serviceError != null) {
      // The localized list separator joins the banned words, so several words read as one list in
      // the message.
      String separator = this.fragment.getString(R.string.comma_for_list_separator);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separator, "getString(R.string.comma_for_list_separator)");
      bannedWords = ApiServiceException.formatBannedWords$default(serviceError, separator, 0, 2);
    } else {
      bannedWords = null;
    }

    String message;
    // An empty word list falls through to the code checks, the same as no list at all.
    if(bannedWords != null && bannedWords.length() != 0) {
      message = this.fragment.getString(R.string.contains_banned_words_common, bannedWords);
    } else {
      if(isServiceError) {
        ApiErrorResponse response = ((ApiServiceException) it).errorResponse;
        if(response != null) {
          code = response.getCode();
        }

        // These codes mean the setting cannot be changed while the item is in play.
        message = this.fragment.getString(code != null && code.intValue() == 210002
                || code != null && code.intValue() == 210005
                ? R.string.play_item_error_change_setting_while_playing : R.string.common_error_message);
      } else {
        message = this.fragment.getString(R.string.common_error_message);
      }
    }

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "when {\n                 …ge)\n                    }");
    Context context = this.fragment.getContext();
    // The toast is skipped once the fragment has no context, as after it is detached, and the
    // error is then not shown.
    if(context != null) {
      shared.helper.android.data.format.common.util.FormatUtils.showToast(context, message);
    }

  }

  public PollErrorConsumer(PollOptionDialogFragment fragment) {
    this.fragment = fragment;
  }
}
