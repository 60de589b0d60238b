/*
 * Kotlin function callback that cancels a pending guest invitation while a progress dialog is
 * shown. When that combined work completes, it runs ShowInviteFailedAction, built with this
 * handler.
 */
package app.live.room;

import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class InviteCancelHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<LiveRoomGuestInvitationInfo, kotlin.Unit> {
    public InviteCancelHandler(LiveRoomFragment liveRoomFragment, io.reactivex.Observable scheduler) {
        super(1);
        this.fragment = liveRoomFragment;
        this.scheduler = scheduler;
    }

    @Override
    public kotlin.Unit invoke(LiveRoomGuestInvitationInfo obj) {
        LiveRoomGuestInvitationInfo liveRoomGuestInvitationInfo = (LiveRoomGuestInvitationInfo) obj;
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // Does nothing when the fragment has no activity or the invitation is null; it always
        // returns Unit.
        if (activity != null) {
            if (liveRoomGuestInvitationInfo != null) {
                // whichever finishes first: the cancel request or the progress dialog
                io.reactivex.CompletableSource[] sources = new io.reactivex.CompletableSource[2];
                // The cancel request is addressed by the invited participant's id; a null
                // participant here throws NullPointerException.
                sources[0] = this.fragment.cancelGuestInvitation(liveRoomGuestInvitationInfo.getParticipant().getParticipantId());
                // ignoreElements reduces the progress dialog stream to completion only so it can
                // race the cancel request in ambArray. The first source to complete or fail wins,
                // and the other is disposed.
                io.reactivex.Observable progress = Dialogs.showProgressDefault(activity, null, false, 2);
                sources[1] = progress.ignoreElements();
                // The outcome is observed on the main thread and passed, together with the
                // scheduler observable, to bindUntil. Completion runs ShowInviteFailedAction and
                // errors go to NoOpErrorConsumer2.
                shared.helper.android.data.format.common.util.FormatUtils.bindUntil(io.reactivex.Completable.ambArray(sources).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
                        this.scheduler).subscribe(new ShowInviteFailedAction(this), NoOpErrorConsumer2.INSTANCE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final LiveRoomFragment fragment;
    /**
     * Despite its name this is an Observable, not an Rx Scheduler; it is only handed to bindUntil.
     */
    public final io.reactivex.Observable scheduler;
}
