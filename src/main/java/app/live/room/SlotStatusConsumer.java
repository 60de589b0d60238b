/*
 * Forwards each publisher slot status to LiveRoomFragment's static update helper for this
 * fragment, then fetches the Timber logging tree.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class SlotStatusConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final LiveRoomFragment fragment;

    @Override
    public void accept(Object o) {
        LiveRoomPublisherSlotStatusInfo info = (LiveRoomPublisherSlotStatusInfo) o;
        // The helper is static, so the fragment is passed explicitly; the update runs before the
        // logging tree is fetched.
        LiveRoomFragment.updateSlotStatus(this.fragment, info);
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }

    public SlotStatusConsumer(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
