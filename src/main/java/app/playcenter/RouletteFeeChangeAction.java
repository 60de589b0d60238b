/*
 * Fee-change callback for the roulette dialog that shows the fee only while the fee view's
 * constraints are loaded and accept the current value.
 */
package app.playcenter;

import app.ui.binding.PlayItemOptionBinding;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouletteFeeChangeAction extends Lambda<Unit> implements Function1<Long, Unit> {

  public final RouletteOptionDialogFragment fragment;

  public RouletteFeeChangeAction(RouletteOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(Long obj) {
    Long fee = obj;
    PlayItemOptionBinding binding = fragment
        .getBinding();
    PlayItemConstraintsInfo info = fragment
        .getBinding().feeView.getPlayItemConstraintInfo();
    // Same rule as the dice dialog's fee check, but it drives setShowFee rather than a checked
    // state.
    binding.setShowFee(info != null && info.isWithinRange(fee));
    return Unit.INSTANCE;
  }
}
