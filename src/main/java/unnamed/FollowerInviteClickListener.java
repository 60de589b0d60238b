/*
 * Acts as a Kotlin one-argument click callback for a row in FollowerInviteAdapter. It maps the
 * row's ViewHolder to its current adapter position, looks up the FollowerInviteAvailabilityInfo at
 * that position in the adapter's items, and forwards it to the adapter's listener. Mode 0 reports
 * an invite click, and mode 1 reports a status change together with the position.
 */
package unnamed;

import android.view.View;

import app.live.room.FollowerInviteAdapter;
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;

public final class FollowerInviteClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object view;
    public final Object adapter;

    public FollowerInviteClickListener(int mode, Object view, Object adapter) {
        // The 1 passed to Lambda is the arity, matching the single View parameter of Function1.
        super(1);
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num;
        int i = this.mode;
        if (i == 0) {
            // A null clicked view is rejected through checkNotNullParameter under the name "it",
            // which throws before any lookup.
            if (((View) obj) == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
            // The position is read at click time, not when the listener was built, so it follows
            // rows that moved after binding.
            Integer adapterPosition = ((FollowerInviteAdapter.ViewHolder) this.view).getAdapterPosition();
            // -1 means the holder is no longer bound to a position.
            if (adapterPosition.intValue() != -1) {
                num = adapterPosition;
            } else {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                FollowerInviteAdapter followerInviteAdapter = (FollowerInviteAdapter) this.adapter;
                // For example, position 3 sends items.get(3) to onInviteClick.
                followerInviteAdapter.listener.onInviteClick((FollowerInviteAvailabilityInfo) followerInviteAdapter.items.get(intValue));
                return kotlin.Unit.INSTANCE;
            }
        } else if (i == 1) {
            if (((View) obj) == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
            Integer adapterPosition2 = ((FollowerInviteAdapter.ViewHolder) this.view).getAdapterPosition();
            if (adapterPosition2.intValue() != -1) {
                num = adapterPosition2;
            } else {
                num = null;
            }
            if (num != null) {
                int intValue2 = num.intValue();
                FollowerInviteAdapter followerInviteAdapter2 = (FollowerInviteAdapter) this.adapter;
                // Unlike mode 0, mode 1 also passes the position; for example, position 3 gives
                // onInviteStatusChanged(items.get(3), 3).
                followerInviteAdapter2.listener.onInviteStatusChanged((FollowerInviteAvailabilityInfo) followerInviteAdapter2.items.get(intValue2), intValue2);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
