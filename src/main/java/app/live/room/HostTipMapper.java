/*
 * Turns each host tip type into a stream that re-emits that type two minutes later. The
 * invitation-mode tip becomes an empty stream when the slot view model says the invitation mode
 * cannot be changed.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

public final class HostTipMapper implements Function<HostTipType, Observable> {
    public final LiveRoomFragment fragment;

    public HostTipMapper(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public Observable apply(HostTipType obj) {
        HostTipType hostTipType = (HostTipType) obj;
        if (hostTipType != null) {
            // With CHANGE_INVITATION_MODE and canChangeInvitationMode false, ObservableEmpty is
            // returned. Any other type, or that type when the change is allowed, is emitted after
            // the delay.
            return hostTipType == HostTipType.CHANGE_INVITATION_MODE && !LiveRoomFragment.slotViewModelOf(this.fragment).canChangeInvitationMode() ? ObservableEmpty.INSTANCE : Observable.just(hostTipType).delay(2L, TimeUnit.MINUTES);
        } else {
            Intrinsics.checkParameterIsNotNull(hostTipType, "it");
            throw null;
        }
    }
}
