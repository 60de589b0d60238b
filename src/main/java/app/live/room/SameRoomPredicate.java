/*
 * Passes chat messages whose participant id equals the user's own id from the enter info. The
 * equality check is null-safe, so two null ids also match.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.ChatMessageInfo;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class SameRoomPredicate<T> implements Predicate<ChatMessageInfo> {
    public final LiveRoomFragment fragment;

    public SameRoomPredicate(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(ChatMessageInfo it) {
        return Intrinsics.areEqual(it.participantId, this.fragment.getEnterInfo().myId);
    }
}
