/*
 * RxJava consumer that receives roulette creation constraints, opens the roulette option dialog
 * for the same room and then closes the play center dialog. The new dialog is shown in the parent
 * fragment's child fragment manager, not in this dialog's, so dismissing this fragment does not
 * take the new dialog with it.
 */
package app.playcenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;

import io.reactivex.functions.Consumer;

public final class RouletteOptionDialogShower<T> implements Consumer {
    public final PlayCenterDialogFragment fragment;

    public RouletteOptionDialogShower(PlayCenterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object any) {
        RouletteCreationConstraintsInfo it = (RouletteCreationConstraintsInfo) any;
        RouletteOptionDialogFragment.Companion factory = RouletteOptionDialogFragment.Companion;
        long roomId = fragment.getRoomId();
        BaseDialogFragment dialog = factory.newInstance(roomId, it);
        Fragment parentFragment = fragment.requireParentFragment();
        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        dialog.show(childFragmentManager, "RouletteOptionDialogFragment");
        // Dismissal comes after the show, so the parent fragment is read while this fragment is
        // still attached. requireParentFragment throws if there is no parent.
        fragment.dismiss();
    }
}
