package app.live.poll.ui;

import android.content.Context;

import app.dialog.Dialogs;
import app.rx.core.lifecycle.LifecycleEvent;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

/**
 * Shows the alert that explains poll fees.
 */
public final class ShowFeeInfoAction extends j2.y.d.j_2 implements j2.y.c.a {
  public final PollOptionDialogFragment fragment;

  @Override
  public Object invoke() {
    Context context = this.fragment.getContext();
    // If the fragment has no context, no alert is shown.
    if(context != null) {
      j2.y.d.i.b(context, "context ?: return@setInfoClickListener");
      String title = this.fragment.getString(R.string.poll_fee_info_title);
      j2.y.d.i.b(title, "getString(R.string.poll_fee_info_title)");
      // The fragment's DESTROY_VIEW signal is passed along with the alert. Completion goes to
      // NoOpAction and errors go to ErrorLogConsumer.
      j.h.a.d.f.n.t.b.s(Dialogs.showAlertDefault$default(context, title, this.fragment.getString(R.string.poll_fee_info_desc), false, 0, 24),
              this.fragment.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)).E(NoOpAction.INSTANCE, ErrorLogConsumer.INSTANCE);
    }

    return j2.r.a;
  }

  public ShowFeeInfoAction(PollOptionDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
