/*
 * Handles a tap on a publisher slot by following that slot's participant, but only when the live
 * room view model allows interaction. LoginManager.runIfLoggedIn receives the fragment manager, a
 * Follow login parameter built from the participant's id, and a FollowSlotAction that carries out
 * the follow. The login parameter is null when FormatUtils cannot derive an id from the slot info.
 */
package app.live.room;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.LiveRoomViewModelExtensionsKt;
import com.obbetra.bora.ui.login.LoginOpenParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class FollowSlotLoginAction extends Lambda<kotlin.Unit> implements Function1<LiveRoomPublisherSlotInfo, Unit> {
    public final LiveRoomFragment fragment;

    public FollowSlotLoginAction(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public Unit invoke(LiveRoomPublisherSlotInfo obj) {
        LiveRoomPublisherSlotInfo liveRoomPublisherSlotInfo = (LiveRoomPublisherSlotInfo) obj;
        // A null slot info fails the Kotlin parameter check, and the method ends in a throw.
        if (liveRoomPublisherSlotInfo == null) {
            Intrinsics.checkParameterIsNotNull(liveRoomPublisherSlotInfo, "info");
            throw null;
        }
        // If interaction is not allowed, the tap is ignored and Unit is returned.
        if (LiveRoomViewModelExtensionsKt.canInteract(LiveRoomFragment.liveViewModelOf(this.fragment))) {
            LoginManager loginManager = LoginManager.INSTANCE;
            // requireFragmentManager throws while the fragment is not attached, so this path
            // assumes an attached fragment.
            FragmentManager fragmentManager = this.fragment.requireFragmentManager();
            String hakunaId = FormatUtils.participantHakunaId(liveRoomPublisherSlotInfo);
            loginManager.runIfLoggedIn(fragmentManager, hakunaId != null ? new LoginOpenParam.Follow(hakunaId) : null, new FollowSlotAction(this, liveRoomPublisherSlotInfo));
        }
        return Unit.INSTANCE;
    }
}
