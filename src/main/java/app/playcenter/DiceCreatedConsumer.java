/*
 * Success callback that swaps the play center dialog for the dice option dialog once dice
 * constraints arrive. The new dialog gets the host's room id in its arguments and is shown on the
 * host's parent fragment's child manager, so it sits beside the host instead of inside it.
 */
package app.playcenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.DiceCreationConstraintsInfo;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;
import io.reactivex.functions.Consumer;

public final class DiceCreatedConsumer<T> implements Consumer {

  /**
   * Play center dialog that supplies the room id and the parent fragment, and that is dismissed
   * after the hand-off.
   */
  public final PlayCenterDialogFragment host;

  public DiceCreatedConsumer(PlayCenterDialogFragment host) {
    this.host = host;
  }

  @Override public void accept(Object obj) {
    DiceCreationConstraintsInfo info = (DiceCreationConstraintsInfo) obj;
    DiceOptionDialogFragment.Companion companion = DiceOptionDialogFragment.Companion;
    PlayCenterDialogFragment playCenterDialogFragment = host;
    long j = playCenterDialogFragment.getRoomId();
    if (companion != null) {
      DiceOptionDialogFragment diceFragment = new DiceOptionDialogFragment();
      Bundle args = new Bundle();
      // The room id travels as a fragment argument under "roomId", so it survives the fragment
      // being recreated.
      args.putLong("roomId", j);
      diceFragment.setArguments(args);
      // requireParentFragment throws IllegalStateException when the host has no parent fragment,
      // so this path needs the play center dialog to be hosted by a fragment.
      Fragment requireParentFragment = playCenterDialogFragment.requireParentFragment();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
      FragmentManager parentFragmentManager = requireParentFragment.getChildFragmentManager();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "requireParentFragment().childFragmentManager");
      diceFragment.show(parentFragmentManager, "DiceOptionDialogFragment");
      // Dismissing the host comes last; the dice dialog belongs to the parent's manager, not the
      // host's, so it stays open.
      playCenterDialogFragment.dismiss();
    } else {
      throw null;
    }
  }
}
