/*
 * One-argument Kotlin function that passes a selected index to the poll view model of the held
 * live-room fragment.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ItemSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final LiveRoomFragment fragment;

    public ItemSelectAction(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public kotlin.Unit invoke(Integer obj) {
        // A null Integer fails here while unboxing.
        int index = ((Number) obj).intValue();
        LiveRoomFragment.pollViewModelOf(this.fragment).selectItem(index);
        return kotlin.Unit.INSTANCE;
    }
}
