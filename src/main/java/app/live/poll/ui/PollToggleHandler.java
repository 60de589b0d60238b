/*
 * Forwards the fee toggle of the poll option dialog to the view model's fee-enabled flag.
 */
package app.live.poll.ui;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class PollToggleHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
  public final PollOptionDialogFragment fragment;

  @Override
  public kotlin.Unit invoke(Boolean enabled) {
    // Unboxing here means a null Boolean throws NullPointerException before the view model is
    // touched.
    this.invoke(enabled.booleanValue());
    return kotlin.Unit.INSTANCE;
  }

  public final void invoke(boolean enabled) {
    PollViewModel viewModel = this.fragment.getViewModel();
    viewModel.setFeeEnabled(enabled);
  }

  public PollToggleHandler(PollOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
