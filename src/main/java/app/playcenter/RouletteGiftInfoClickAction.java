/*
 * Info-icon handler on the roulette dialog that shows the gift explanation alert. The alert stream
 * is bound to the view's DESTROY_VIEW signal, and completion and errors go to shared callbacks
 * that do nothing.
 */
package app.playcenter;

import android.content.Context;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouletteGiftInfoClickAction extends Lambda<Unit> implements Function0<Unit> {

  public final RouletteOptionDialogFragment fragment;

  public RouletteGiftInfoClickAction(RouletteOptionDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public Unit invoke() {
    RouletteOptionDialogFragment rouletteOptionDialogFragment = fragment;
    Context context = rouletteOptionDialogFragment.getContext();
    // A detached fragment has no context, so the click is ignored.
    if (context != null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context ?: return@setInfoClickListener");
      String string = rouletteOptionDialogFragment.getString(R.string.roulette_gift_info_title);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.roulette_gift_info_title)");
      // Unlike the dice fee alert, no observeOn(main) is applied here, so callbacks run on
      // whichever thread the alert stream signals on.
      shared.helper.android.data.format.common.util.FormatUtils.bindUntil(Dialogs.showAlert$default(context, string,
          rouletteOptionDialogFragment.getString(R.string.roulette_gift_info_desc), false, 0, 24),
          rouletteOptionDialogFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(NoOpAction.instance,
          IgnoreErrorConsumerA.instance);
    }
    return Unit.INSTANCE;
  }
}
