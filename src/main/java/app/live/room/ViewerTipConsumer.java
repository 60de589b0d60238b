/*
 * Decides whether a viewer tip should appear in the live room chat. If it should, the tip type and
 * its localized message go as a TipMessageInfo into the fragment's chatItemSubject. The decision
 * branches on the tip type's ordinal and reads either the fragment's slot state or the cached
 * profile, while the activity resolves the message string.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerTipType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.feature.streams.ProfileCache;
import app.live.event.message.ChatItem;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.TipMessageInfo;

import io.reactivex.functions.Consumer;

public final class ViewerTipConsumer implements Consumer {
    public final androidx.fragment.app.FragmentActivity activity;
    public final LiveRoomFragment fragment;

    public ViewerTipConsumer(androidx.fragment.app.FragmentActivity activity, LiveRoomFragment liveRoomFragment) {
        this.activity = activity;
        this.fragment = liveRoomFragment;
    }

    @Override
    public void accept(Object obj) {
        ViewerTipType viewerTipType = (ViewerTipType) obj;
        boolean showTip = false;
        if (viewerTipType != null) {
            int ordinal = viewerTipType.ordinal();
            // Ordinal 1 needs a viewer who is neither host nor guest, and ordinal 2 also needs at
            // least one guest present. Ordinal 3 needs a cached profile below level 10, and any
            // other ordinal, including 0, shows the tip.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        ProfileResponse profile = ProfileCache.INSTANCE.getProfile();
                        // For example, level 9 shows the tip and level 10 does not, while a
                        // missing profile keeps it hidden.
                        if (profile != null && profile.getUserLevel().getLevel() < 10) {
                            showTip = true;
                        }
                    } else {
                        showTip = true;
                    }
                } else {
                    LiveRoomSlots slots = LiveRoomFragment.slotViewModelOf(this.fragment);
                    if (!slots.isSelfHost() && !slots.isSelfGuest() && slots.getGuests().size() > 0) {
                        showTip = true;
                    }
                }
            } else if (!(LiveRoomFragment.slotViewModelOf(this.fragment).isSelfHost() || LiveRoomFragment.slotViewModelOf(this.fragment).isSelfGuest())) {
                showTip = true;
            }
        } else {
            showTip = true;
        }
        if (showTip) {
            io.reactivex.subjects.PublishSubject<ChatItem> chatItems = this.fragment.chatItemSubject;
            Context context = this.activity;
            String string = context.getString(viewerTipType.getMessage());
            chatItems.onNext(new TipMessageInfo(viewerTipType, string, null));
        }
    }
}
