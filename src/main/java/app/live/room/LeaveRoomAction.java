/*
 * Kotlin no-argument lambda that only acts for a guest whose fragment is still attached. It calls
 * the guest leave endpoint for the current room id while a progress dialog is shown. It then hands
 * the outcome to PublisherSlotConsumer on success or to LeaveGuestErrorHandler on error.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.ui.live.LiveRoomFragment;
import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;

public final class LeaveRoomAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LiveRoomFragment fragment;

    public LeaveRoomAction(LiveRoomFragment liveRoomFragment, io.reactivex.Observable pVar) {
        super(0);
        this.fragment = liveRoomFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            final long roomId = this.fragment.getEnterRoomInfo().roomInfo.getRoomId();
            if (this.fragment.isGuest()) {
                // ambArray keeps whichever comes first, the leave request or the progress dialog's
                // first emission. The result is observed on the main scheduler and bound to the
                // DESTROY_VIEW lifecycle signal.
                shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(io.reactivex.Single.ambArray(this.fragment.getLiveRoomApi().liveRoomApi.leaveLiveRoomGuest(roomId),
                        Dialogs.showProgressDefault(activity, null, false, 2).firstOrError()).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
                        this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new PublisherSlotConsumer<>(this), new LeaveGuestErrorHandler<>(activity));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
