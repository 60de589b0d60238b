package app.live.poll.ui;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class PollToggleHandler extends j2.y.d.j_2 implements j2.y.c.l {
  public final PollOptionDialogFragment fragment;

  @Override
  public Object invoke(Object enabled) {
    this.invoke(((Boolean)enabled).booleanValue());
    return j2.r.a;
  }

  /**
   * Writes the toggle through feeEnabledDelegate. Entry 6 of delegatedProperties must remain the
   * matching property.
   */
  public final void invoke(boolean enabled) {
    PollViewModel viewModel = PollOptionDialogFragment.getViewModelOf(this.fragment);
    viewModel.feeEnabledDelegate.b(viewModel, PollViewModel.delegatedProperties[6], enabled);
  }

  public PollToggleHandler(PollOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
