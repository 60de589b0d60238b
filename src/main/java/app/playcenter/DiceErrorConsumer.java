/*
 * Error callback for dice setting updates that turns API failures into a toast on the dice option
 * dialog. One API error code maps to the "change setting while playing" message and any other API
 * error to the common message; throwables that are not ApiServiceException show nothing.
 */
package app.playcenter;

import android.content.Context;

import app.api.ApiServiceException;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import io.reactivex.functions.Consumer;

public final class DiceErrorConsumer<T> implements Consumer<Throwable> {

  public final DiceOptionDialogFragment fragment;

  public DiceErrorConsumer(DiceOptionDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Throwable it) {
    Throwable error = it;
    timber.log.Timber.Tree log = timber.log.Timber.asTree();
    if (error instanceof ApiServiceException) {
      // A missing errorResponse yields null, which never equals the boxed code, so such errors
      // fall to the common message.
      if (Integer.valueOf(190002).equals(((ApiServiceException) error).errorResponse != null ? ((ApiServiceException) error).errorResponse.getCode() : null)) {
        DiceOptionDialogFragment diceOptionDialogFragment = fragment;
        Context context = diceOptionDialogFragment.getContext();
        // getContext is null once the fragment is detached; the toast is skipped then instead of
        // failing.
        if (context != null) {
          shared.helper.android.data.format.common.util.FormatUtils.showToast(context, (int) R.string.play_item_error_change_setting_while_playing);
        }
      } else {
        DiceOptionDialogFragment diceOptionDialogFragment = fragment;
        Context context = diceOptionDialogFragment.getContext();
        if (context != null) {
          shared.helper.android.data.format.common.util.FormatUtils.showToast(context, (int) R.string.error_message_common);
        }
      }
    }
  }
}
