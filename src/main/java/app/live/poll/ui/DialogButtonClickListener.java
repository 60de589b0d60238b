/*
 * Click listener that dismisses the poll option dialog fragment on any click; the clicked view
 * itself is ignored.
 */
package app.live.poll.ui;

import android.view.View;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
  public final PollOptionDialogFragment fragment;

  @Override
  public final void onClick(View it) {
    this.fragment.dismiss();
  }

  public DialogButtonClickListener(PollOptionDialogFragment fragment) {
    this.fragment = fragment;
  }
}
