/*
 * Switch callback for the roulette dialog that writes the checked state into the view model's
 * need-fee flag.
 */
package app.playcenter;

import app.live.room.RouletteViewModel;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouletteSwitchAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public final RouletteOptionDialogFragment fragment;

  public RouletteSwitchAction(RouletteOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(Boolean obj) {
    // Unboxing throws NullPointerException if null is passed.
    boolean isChecked = obj;
    RouletteViewModel viewModel = fragment.getViewModel();
    // sets the delegated property at index 5
    viewModel.setNeedRouletteOptionFee(isChecked);
    return Unit.INSTANCE;
  }
}
