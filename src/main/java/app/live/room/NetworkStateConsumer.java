/*
 * Compares a pair of optional connection flags, the first and the second value. A change from true
 * to false shows the network error toast, and a change from false to true shows the recovered
 * toast. Equal values show nothing.
 */
package app.live.room;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import androidx.fragment.app.FragmentActivity;

import shared.helper.android.data.format.common.util.FormatUtils;
import app.data.optional.Optional;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class NetworkStateConsumer implements Consumer<Pair<? extends Optional<Boolean>, ? extends Optional<Boolean>>> {
    public final LiveRoomFragment fragment;

    @Override
    public void accept(Pair<? extends Optional<Boolean>, ? extends Optional<Boolean>> data) {
        Boolean old = (Boolean) (data.getFirst()).value;
        // If either optional is empty, the pair is ignored and no toast is shown.
        if (old != null) {
            boolean o = old;
            Boolean marketing = (Boolean) (data.getSecond()).value;
                if (marketing != null) {
                    boolean m = marketing;
                    // Notify when the connection is lost or comes back
                    if (o && !m) {
                        // getActivity returns null once the fragment is detached, and the toast is
                        // then skipped.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FormatUtils.showToast(activity, R.string.error_network, 1);
                        }
                    } else if (!o && m) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FormatUtils.showToast(activity, R.string.error_network_recovered);
                        }
                    }
                }
        }
    }

    public NetworkStateConsumer(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
