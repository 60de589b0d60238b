/*
 * Consumer that shows a host tip in the live room, either as a chat item or as a plain tip
 * message, depending on the tip type.
 */
package app.live.room;

import android.content.Context;

import app.live.event.message.ChatItem;
import app.live.event.message.TipMessageInfo;

import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class HostTipConsumer implements Consumer {
    public HostTipConsumer(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Object o) {
        HostTipType hostTipType = (HostTipType) o;
        Context context = this.fragment.getContext();
        // With no context, the tip is dropped and nothing is shown.
        if (context != null) {
            HostTipType tipType = hostTipType;
            // A tip with an action goes to the fragment's eventSubject as a TipMessageInfo
            // carrying the resolved message string. Any other tip only shows its message resource
            // through showTipMessage.
            if (tipType.getHasAction()) {
                io.reactivex.subjects.PublishSubject<ChatItem> events = this.fragment.eventSubject;
                String string = context.getString(tipType.getMessage());
                events.onNext(new TipMessageInfo(tipType, string, null));
                return;
            }
            LiveRoomFragment.showTipMessage(this.fragment, tipType.getMessage());
        }
    }

    public final LiveRoomFragment fragment;
}
