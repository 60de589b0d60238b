/*
 * Mirrors the focus of a poll option view into the dialog binding: gaining focus sets the loading
 * flag to true, and losing it sets the flag back to false.
 */
package app.live.poll.ui;

import android.view.View;

import app.ui.binding.PlaySearchBinding;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class OptionFocusChangeListener implements View.OnFocusChangeListener {
  public final PollOptionDialogFragment fragment;

  @Override
  public final void onFocusChange(View it, boolean hasFocus) {
    PlaySearchBinding binding = this.fragment.getBinding();
    binding.setLoading(hasFocus);
  }

  public OptionFocusChangeListener(PollOptionDialogFragment fragment) {
    this.fragment = fragment;
  }
}
