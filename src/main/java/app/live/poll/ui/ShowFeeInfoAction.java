/*
 * Shows an alert with the poll fee title and description when the fee info control is used;
 * nothing happens once the fragment has no context.
 */
package app.live.poll.ui;

import android.content.Context;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class ShowFeeInfoAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final PollOptionDialogFragment fragment;

  @Override
  public kotlin.Unit invoke() {
    Context context = this.fragment.getContext();
    if(context != null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context ?: return@setInfoClickListener");
      String title = this.fragment.getString(R.string.poll_fee_info_title);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.poll_fee_info_title)");
      // bindUntil ties the dialog to the fragment's DESTROY_VIEW lifecycle signal; completion runs
      // the empty NoOpAction and any error goes to ErrorLogConsumer.
      shared.helper.android.data.format.common.util.FormatUtils.bindUntil(Dialogs.showAlert$default(context, title, this.fragment.getString(R.string.poll_fee_info_desc), false, 0, 24),
              this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(NoOpAction.INSTANCE, ErrorLogConsumer.INSTANCE);
    }

    return kotlin.Unit.INSTANCE;
  }

  public ShowFeeInfoAction(PollOptionDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
