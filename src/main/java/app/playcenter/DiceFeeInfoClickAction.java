/*
 * Info-icon handler on the dice dialog that shows an alert explaining the dice fee. The alert
 * stream is observed on the main scheduler and bound to the view's DESTROY_VIEW signal, so the
 * subscription ends with the view; completion and errors both go to shared callbacks that do
 * nothing.
 */
package app.playcenter;

import android.content.Context;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiceFeeInfoClickAction extends Lambda<Unit> implements Function0<Unit> {

  public final DiceOptionDialogFragment fragment;

  public DiceFeeInfoClickAction(DiceOptionDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public Unit invoke() {
    DiceOptionDialogFragment diceOptionDialogFragment = fragment;
    Context context = diceOptionDialogFragment.getContext();
    // Without a context, as when the fragment is detached, the click does nothing.
    if (context != null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context ?: return@setInfoClickListener");
      String string = diceOptionDialogFragment.getString(R.string.dice_fee_info_title);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dice_fee_info_title)");
      // Errors go to IgnoreErrorConsumerB so a failed alert is not passed on to RxJava's global
      // error handler.
      shared.helper.android.data.format.common.util.FormatUtils.bindUntil(Dialogs.showAlert$default(context, string,
          diceOptionDialogFragment.getString(R.string.dice_fee_info_desc), false, 0, 24).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
          diceOptionDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(NoOpCompletion.instance,
          IgnoreErrorConsumerB.instance);
    }
    return Unit.INSTANCE;
  }
}
