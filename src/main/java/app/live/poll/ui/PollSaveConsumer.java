/*
 * Runs when a poll was saved. It puts the returned poll into the dialog's view model and expands
 * it, stores the title, options and fee choice in shared preferences, then dismisses the dialog.
 * Any throwable raised along the way is rethrown unchanged.
 */
package app.live.poll.ui;

import android.content.SharedPreferences;

import app.device.JsonMapperHolder;

import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

import java.util.ArrayList;

public final class PollSaveConsumer<T> implements io.reactivex.functions.Consumer<PollInfo> {
  public final PollOptionDialogFragment fragment;
  public final String title;
  public final ArrayList options;
  public final Long feeAmount;

  @Override
  public void accept(PollInfo result) {
    try {
      PollInfo poll = (PollInfo) result;
      this.fragment.getViewModel().setPoll(poll);
      this.fragment.getViewModel().setPollExpanded(true);
      SharedPreferences preferences = this.fragment.sharedPreferences;
      if(preferences == null) {
        // The poll is already set in the view model when an unset preferences field throws here,
        // and the dialog then stays open.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
      } else {
        SharedPreferences.Editor editor = preferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("poll_title", this.title);
        // Options are stored as one JSON string written by the shared mapper.
        editor.putString("poll_options", JsonMapperHolder.getMapper().writeValueAsString(this.options));
        Long fee = this.feeAmount;
        if(fee != null) {
          // With no fee, the stored fee is left as it was and only the enabled flag below turns
          // false.
          editor.putLong("poll_options_fee", fee.longValue());
        }

        editor.putBoolean("poll_options_fee_enabled", this.feeAmount != null);
        // apply writes to disk in the background, so the dialog is dismissed without waiting for
        // the disk.
        editor.apply();
        this.fragment.dismiss();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PollSaveConsumer(PollOptionDialogFragment fragment, String title, ArrayList options, Long feeAmount) {
    this.fragment = fragment;
    this.title = title;
    this.options = options;
    this.feeAmount = feeAmount;
  }

  // Rethrows checked exceptions (e.g. from JSON serialization) unchanged.
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
