package app.live.room;

import android.content.Context;

import app.live.event.message.ChatItem;
import app.live.event.message.TipMessageInfo;

import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import q3.a.d0.f;

/**
 * Tips with an action go into eventSubject as chat items. All other tips are shown directly
 * through showTipMessage.
 */
public final class HostTipConsumer<T> implements f {
    public HostTipConsumer(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override // q3.a.d0.f
    public final void accept(Object o) {
        HostTipType hostTipType = (HostTipType) o;
        Context context = this.fragment.getContext();
        // Without a context the tip is dropped, since its message text cannot be resolved.
        if (context != null) {
            j2.y.d.i.b(context, "context ?: return@subscribe");
            HostTipType tipType = hostTipType;
            if (tipType.getHasAction()) {
                q3.a.l0.c<ChatItem> events = this.fragment.eventSubject;
                j2.y.d.i.b(tipType, "hostTipType");
                // The text is resolved here because TipMessageInfo carries the resolved string.
                String string = context.getString(tipType.getMessage());
                j2.y.d.i.b(string, "context.getString(tipType.message)");
                events.f(new TipMessageInfo(tipType, string, null));
                return;
            }
            LiveRoomFragment.showTipMessage(this.fragment, tipType.getMessage());
        }
    }

    public final LiveRoomFragment fragment;
}
