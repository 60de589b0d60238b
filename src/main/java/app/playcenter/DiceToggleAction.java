/*
 * Switch callback for the dice dialog that copies the new checked state into the binding's enabled
 * flag.
 */
package app.playcenter;

import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiceToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public final DiceOptionDialogFragment fragment;

  public DiceToggleAction(DiceOptionDialogFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(Boolean obj) {
    // Unboxing throws NullPointerException if null is passed.
    boolean isChecked = obj;
    fragment
        .getBinding().setEnabled(isChecked);
    return Unit.INSTANCE;
  }
}
