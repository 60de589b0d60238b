/*
 * Shows or hides connection-info overlays on every slot holder returned by the fragment's parent
 * SlotStore. When the toggle is off, each holder's overlay is removed. When it is on, a missing
 * overlay is inflated into the holder's container, laid out and stored, and then the overlay is
 * made visible.
 */
package app.live.room;

import android.view.LayoutInflater;
import android.view.View;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PeerInfoVisibility<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public PeerInfoVisibility(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Boolean toggled = (Boolean) o;
        for (LiveOverlayHolder holder : ((SlotStore) LiveRoomFragment.parentInterfaceOf(this.fragment, SlotStore.class)).getAll()) {
            // The Boolean is unboxed here, so a null toggle throws.
            if (!toggled) {
                holder.removeOverlayView();
                continue;
            }
            View overlay = holder.overlayView;
            if (overlay == null) {
                // create the info overlay once and reuse it afterwards
                overlay = LayoutInflater.from(holder.container.getContext()).inflate(R.layout.partial_peer_connection_info, holder.container, false);
                // The view was inflated without attaching it, so it is added here by hand and can
                // then be stored in overlayView for reuse.
                holder.container.addView(overlay);
                Intrinsics.checkNotNullExpressionValue(overlay, "v");
                holder.updateLayout(overlay);
                holder.overlayView = overlay;
            }
            Intrinsics.checkNotNullExpressionValue(overlay, "getOrCreateInfoContainer()");
            overlay.setVisibility(0);
        }
    }
}
