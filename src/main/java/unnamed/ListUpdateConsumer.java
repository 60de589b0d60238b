/*
 * RxJava consumer for a List whose receiver type depends on kind: a LiveRoomFragment for kind 0
 * and a ParticipantAdapter for kind 1.
 */
package unnamed;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.room.ParticipantAdapter;

import app.live.event.message.LiveRoomViewModel;

import java.util.List;

/**
 * Passes the list to the live room view model or replaces the adapter's items with it.
 */
public final class ListUpdateConsumer implements io.reactivex.functions.Consumer {
    public final Object receiver;
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List)obj;
                LiveRoomViewModel viewModel = LiveRoomFragment.liveViewModelOf((LiveRoomFragment)this.receiver);
                viewModel.setTopParticipants(list);
                return;
            case 1:
                List list2 = (List)obj;
                ParticipantAdapter adapter = (ParticipantAdapter)this.receiver;
                // Clearing before addAll makes the adapter hold exactly the new list. An empty
                // list leaves it empty, and repeated emissions do not pile up entries.
                adapter.participants.clear();
                adapter.participants.addAll(list2);
                // notifyDataSetChanged redraws all rows, since a whole-list replacement gives no
                // per-item change information.
                adapter.notifyDataSetChanged();
                return;
            default:
                throw null;
        }
    }

    public ListUpdateConsumer(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
