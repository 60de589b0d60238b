/*
 * Scrolls the fragment's bound list view back to its first item, position 0, when run.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ExpelGuestTask implements Runnable {
    public final LiveRoomFragment fragment;

    public ExpelGuestTask(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LiveRoomFragment.getBinding(this.fragment).listView.scrollToPosition(0);
    }
}
