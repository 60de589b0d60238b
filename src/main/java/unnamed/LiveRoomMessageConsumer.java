/*
 * Forwards each PlayItemMessageInfo to the owning LiveRoomFragment's event subject. Kinds 0 and 1
 * do the same, and kind 0 also fetches Timber's tree first. A value of another type fails the cast
 * with ClassCastException.
 */
package unnamed;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.PlayItemMessageInfo;

public final class LiveRoomMessageConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayItemMessageInfo it = (PlayItemMessageInfo) obj;
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                ((LiveRoomFragment) this.owner).eventSubject.onNext(it);
                return;
            case 1:
                ((LiveRoomFragment) this.owner).eventSubject.onNext((PlayItemMessageInfo) obj);
                return;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public LiveRoomMessageConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
