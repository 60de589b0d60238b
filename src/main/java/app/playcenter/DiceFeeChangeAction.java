/*
 * Fee-change callback for the dice dialog that keeps the binding's checked state in step with
 * whether the typed fee fits the fee view's constraints.
 */
package app.playcenter;

import app.ui.binding.PlayOptionBinding;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiceFeeChangeAction extends Lambda<Unit> implements Function1<Long, Unit> {

  public final DiceOptionDialogFragment fragment;

  public DiceFeeChangeAction(DiceOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(Long obj) {
    Long fee = obj;
    PlayOptionBinding binding = fragment
        .getBinding();
    PlayItemConstraintsInfo info = fragment
        .getBinding().feeView.getPlayItemConstraintInfo();
    // No constraints yet means unchecked, whatever the fee.
    binding.setChecked(info != null && info.isWithinRange(fee));
    return Unit.INSTANCE;
  }
}
