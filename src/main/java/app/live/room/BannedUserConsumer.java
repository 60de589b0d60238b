/*
 * Takes a participant id string from an Rx stream and removes that participant from the viewer
 * list presenter of the held fragment, looking the presenter up on each call.
 */
package app.live.room;

import com.obbetra.bora.ui.live.ViewerListDialogFragment;

import io.reactivex.functions.Consumer;

public final class BannedUserConsumer<T> implements Consumer {
    public final ViewerListDialogFragment fragment;

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        ViewListPresenter viewModelOf = ViewerListDialogFragment.viewModelOf(this.fragment);
        viewModelOf.removeParticipant(str);
    }

    public BannedUserConsumer(ViewerListDialogFragment viewerListDialogFragment) {
        this.fragment = viewerListDialogFragment;
    }
}
