package app.live.poll.ui;

import app.ui.binding.PlaySearchBinding;
import app.playcenter.PlayItemConstraintsInfo;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class FeeSelectedHandler extends j2.y.d.j_2 implements j2.y.c.l {
  public final PollOptionDialogFragment fragment;

  @Override
  public Object invoke(Object fee) {
    this.invoke((Long)fee);
    return j2.r.a;
  }

  /**
   * Activates the binding only when feeView has constraints and the chosen fee lies within them.
   * With no constraints, the binding stays inactive.
   */
  public final void invoke(Long fee) {
    PlaySearchBinding binding = PollOptionDialogFragment.getBindingOf(this.fragment);
    PlayItemConstraintsInfo constraints = PollOptionDialogFragment.getBindingOf(this.fragment).feeView.getPlayItemConstraintInfo();
    binding.setActive(constraints != null && constraints.isWithinRange(fee));
  }

  public FeeSelectedHandler(PollOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
