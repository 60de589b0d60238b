/*
 * Save-button handler for the dice dialog. It reads the fee view, keeps the fee only if the fee
 * section is expanded and the fee fits the constraints, and compares dice type, expansion and fee
 * with the values captured in the constructor. Unchanged settings just close the dialog; otherwise
 * it sends a dice update behind a progress dialog and hands the result to DiceSettingsSaveConsumer
 * or DiceErrorConsumer.
 */
package app.playcenter;

import android.content.Context;
import android.view.View;

import app.dialog.Dialogs;
import app.playcenter.dice.state.DiceAnimation;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import com.galtedor.bora.api.client.model.DiceUpdateRequest;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiceFeeSaveAction extends Lambda<Unit> implements Function1<View, Unit> {

  public final DiceOptionDialogFragment fragment;
  public final DiceAnimation option;
  /**
   * Fee-section expanded state at construction; together with previousFee it is the baseline the
   * save compares against.
   */
  public final boolean wasExpanded;
  public final Long previousFee;
  public final long diceId;

  public DiceFeeSaveAction(DiceOptionDialogFragment fragment, DiceAnimation option, boolean expanded,
      Long fee, long diceId) {
    super(1);
    this.fragment = fragment;
    this.option = option;
    this.wasExpanded = expanded;
    this.previousFee = fee;
    this.diceId = diceId;
  }

  @Override public Unit invoke(View obj) {
    if (obj == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
      throw null;
    }
    PlayItemOptionFeeView feeView = fragment
        .getBinding().feeView;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feeView, "binding.optionFee");
    PlayItemConstraintsInfo info;
    Long fee = feeView.getFee();
    // A null fee means no fee: a collapsed section, unloaded constraints or an out-of-range value
    // all send null instead of the typed amount.
    if (!feeView.getExpanded() || (info = feeView.getPlayItemConstraintInfo()) == null
        || !info.isWithinRange(fee)) {
      fee = null;
    }
    // nothing changed: just close the dialog
    if (fragment.getViewModel().getDice() != null
        && option == fragment.getViewModel().getDiceType()
        && feeView.getExpanded() == wasExpanded
        && (!feeView.getExpanded() || kotlin.jvm.internal.Intrinsics.areEqual(fee, previousFee))) {
      fragment.dismiss();
    } else {
      // Reached when there is no dice yet, the type or expansion changed, or an expanded section's
      // fee differs from previousFee; e.g. collapsing a section that was expanded always sends an
      // update.
      DiceOptionDialogFragment diceOptionDialogFragment = fragment;
      long j = diceId;

      // The dice type's value goes into the request as the option count and is also what gets
      // saved to preferences on success.
      int optionCount = diceOptionDialogFragment.getViewModel().getDiceType().value;
      io.reactivex.Single observeUpdateDiceSetting = diceOptionDialogFragment.getViewModel().diceApi
          .updateDice(j, new DiceUpdateRequest(optionCount, fee));
      Context requireContext = diceOptionDialogFragment.requireContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      // withProgress ties the progress dialog to the request; results are observed on the main
      // scheduler and the chain is bound to the view's DESTROY_VIEW signal.
      FormatUtils.bindWithEvent(
          FormatUtils.withProgress(observeUpdateDiceSetting, Dialogs.showProgressDefault(requireContext, null, false, 2)).observeOn(SchedulerProvider.main()),
          diceOptionDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new DiceSettingsSaveConsumer<>(diceOptionDialogFragment, optionCount, fee), new DiceErrorConsumer<>(diceOptionDialogFragment));
    }
    return Unit.INSTANCE;
  }
}
