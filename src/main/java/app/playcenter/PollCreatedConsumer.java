/*
 * Success callback that replaces the play center dialog with the poll option dialog once poll
 * constraints arrive. The poll dialog gets the host's room id as an argument and is shown through
 * the host's parent fragment's child manager, so it does not depend on the host staying open.
 */
package app.playcenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.PollConstraintsInfo;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;
import io.reactivex.functions.Consumer;

public final class PollCreatedConsumer<T> implements Consumer {

  /**
   * Play center dialog that provides the room id and parent fragment, then is dismissed once the
   * poll dialog is shown.
   */
  public final PlayCenterDialogFragment host;

  public PollCreatedConsumer(PlayCenterDialogFragment host) {
    this.host = host;
  }

  @Override public void accept(Object obj) {
    PollConstraintsInfo info = (PollConstraintsInfo) obj;
    PollOptionDialogFragment.Companion companion = PollOptionDialogFragment.Companion;
    PlayCenterDialogFragment playCenterDialogFragment = host;
    long j = playCenterDialogFragment.getRoomId();
    if (companion != null) {
      PollOptionDialogFragment pollFragment = new PollOptionDialogFragment();
      Bundle args = new Bundle();
      // Passing the room id as a fragment argument under "roomId" keeps it across fragment
      // recreation.
      args.putLong("roomId", j);
      pollFragment.setArguments(args);
      // requireParentFragment throws IllegalStateException if the host has no parent fragment, so
      // the host must be nested in a fragment for this to work.
      Fragment requireParentFragment = playCenterDialogFragment.requireParentFragment();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
      FragmentManager parentFragmentManager = requireParentFragment.getChildFragmentManager();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "requireParentFragment().childFragmentManager");
      pollFragment.show(parentFragmentManager, "PollOptionDialogFragment");
      // Closing the host last is harmless to the poll dialog, which belongs to the parent's
      // manager.
      playCenterDialogFragment.dismiss();
    } else {
      throw null;
    }
  }
}
