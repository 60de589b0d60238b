/*
 * Shared consumer that does nothing with each LiveRoomAudioState; the presenter's statusStream
 * passes it to doOnNext.
 */
package app.live.room;

import app.live.event.message.LiveRoomAudioState;

import io.reactivex.functions.Consumer;

public final class NoOpSlotStatusSubscriber implements Consumer<LiveRoomAudioState> {
    public static final NoOpSlotStatusSubscriber INSTANCE = new NoOpSlotStatusSubscriber();

    @Override
    public void accept(LiveRoomAudioState state) {
    }
}
