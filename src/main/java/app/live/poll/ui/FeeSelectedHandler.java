/*
 * Reacts to a chosen fee in the poll option dialog by setting the binding's active flag from the
 * fee view's item constraints.
 */
package app.live.poll.ui;

import app.ui.binding.PlaySearchBinding;
import app.playcenter.PlayItemConstraintsInfo;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class FeeSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Long, kotlin.Unit> {
  public final PollOptionDialogFragment fragment;

  @Override
  public kotlin.Unit invoke(Long fee) {
    this.invokeFee(fee);
    return kotlin.Unit.INSTANCE;
  }

  public final void invokeFee(Long fee) {
    PlaySearchBinding binding = this.fragment.getBinding();
    PlayItemConstraintsInfo constraints = this.fragment.getBinding().feeView.getPlayItemConstraintInfo();
    // Without constraint info the flag is false whatever the fee; a null fee is passed on to
    // isWithinRange unchanged.
    binding.setActive(constraints != null && constraints.isWithinRange(fee));
  }

  public FeeSelectedHandler(PollOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
