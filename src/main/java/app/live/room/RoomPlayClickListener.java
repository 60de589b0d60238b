/*
 * Opens the option dialog for one available play feature in the live room, checking roulette
 * first, then dice, then poll, so at most one dialog path runs per click. Each path races the
 * feature's creation-constraints request for the room against a progress dialog. It moves the
 * winner to the main thread, binds the stream with the held scheduler observable and shows the
 * matching option dialog on success. Errors in each path are logged through a different
 * ErrorLogger instance.
 */
package app.live.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.DiceCreationConstraintsInfo;
import com.galtedor.bora.api.client.model.PollConstraintsInfo;
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

import io.reactivex.functions.Consumer;

public final class RoomPlayClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;
    /**
     * Passed only to bindWithEvent, along with each request stream.
     */
    public final io.reactivex.Observable scheduler;

    public RoomPlayClickListener(LiveRoomFragment fragment2, io.reactivex.Observable scheduler2) {
        this.fragment = fragment2;
        this.scheduler = scheduler2;
    }

    @Override
    public final void onClick(View view) {
        // Roulette takes priority: when it is available, dice and poll are not checked even if
        // they are on too.
        if (LiveRoomFragment.rouletteViewModelOf(this.fragment).isAvailable()) {
            // Whichever finishes first: the constraints request or the progress dialog.
            io.reactivex.SingleSource[] sources = new io.reactivex.SingleSource[2];
            // The room id is read from the fragment's room state at click time.
            sources[0] = this.fragment.getChatController().fetchCreationConstraints(this.fragment.getRoomState().liveRoom.getRoomId());
            Context context = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // firstOrError turns the progress dialog's stream into a Single so it can race the
            // constraints request; if that stream ends with no item, it fails instead.
            sources[1] = Dialogs.showProgressDefault(context, null, false, 2).firstOrError();
            Consumer onSuccess = new Consumer() {
                @Override
                public void accept(Object obj) {
                    RouletteCreationConstraintsInfo rouletteCreationConstraintsInfo = (RouletteCreationConstraintsInfo) obj;
                    RouletteOptionDialogFragment.Companion factory = RouletteOptionDialogFragment.Companion;
                    // The room id is read again here, when the result arrives, rather than reused
                    // from the click.
                    long roomId = RoomPlayClickListener.this.fragment.getRoomState().liveRoom.getRoomId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rouletteCreationConstraintsInfo, "it");
                    // The roulette dialog is built from both the room id and the fetched
                    // constraints.
                    BaseDialogFragment dialog = factory.newInstance(roomId, rouletteCreationConstraintsInfo);
                    androidx.fragment.app.FragmentManager childFragmentManager = RoomPlayClickListener.this.fragment.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The tag lets the child fragment manager find this dialog later by name.
                    dialog.show(childFragmentManager, "RouletteOptionDialogFragment");
                }
            };
            ErrorLogger errorLogger = ErrorLogger.zeroKind;
            // observeOn moves the success handler to the main thread, where the dialog fragment is
            // shown. The null check only asserts that subscribe returned a Disposable.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(io.reactivex.Single.ambArray(sources).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.scheduler)
                    .subscribe(onSuccess, errorLogger), "Single.ambArray(\n       \u2026                       })");
        } else if (this.fragment.getLiveControl().isDiceAvailable()) {
            io.reactivex.SingleSource[] sources2 = new io.reactivex.SingleSource[2];
            sources2[0] = this.fragment.getLiveControl().fetchDiceCreationConstraints(this.fragment.getRoomState().liveRoom.getRoomId());
            Context context2 = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            sources2[1] = Dialogs.showProgressDefault(context2, null, false, 2).firstOrError();
            Consumer onSuccess2 = new Consumer() {
                @Override
                public void accept(Object obj) {
                    DiceCreationConstraintsInfo diceCreationConstraintsInfo = (DiceCreationConstraintsInfo) obj;
                    DiceOptionDialogFragment.Companion companion = DiceOptionDialogFragment.Companion;
                    long roomId = RoomPlayClickListener.this.fragment.getRoomState().liveRoom.getRoomId();
                    if (companion != null) {
                        DiceOptionDialogFragment diceOptionDialogFragment = new DiceOptionDialogFragment();
                        Bundle bundle = new Bundle();
                        // The dice dialog's arguments hold the room id under the key roomId.
                        bundle.putLong("roomId", roomId);
                        diceOptionDialogFragment.setArguments(bundle);
                        androidx.fragment.app.FragmentManager childFragmentManager = RoomPlayClickListener.this.fragment.getChildFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        diceOptionDialogFragment.show(childFragmentManager, "DiceOptionDialogFragment");
                        return;
                    }
                    throw null;
                }
            };
            // Failures in the dice path, including a failed progress stream, go to the kind-1
            // logger.
            ErrorLogger errorLogger2 = ErrorLogger.oneKind;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(io.reactivex.Single.ambArray(sources2).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.scheduler)
                    .subscribe(onSuccess2, errorLogger2), "Single.ambArray(\n       \u2026                       })");
        } else if (this.fragment.getCameraController().getPollOn()) {
            io.reactivex.SingleSource[] sources3 = new io.reactivex.SingleSource[2];
            sources3[0] = this.fragment.getCameraController().loadConstraints(this.fragment.getRoomState().liveRoom.getRoomId());
            Context context3 = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            sources3[1] = Dialogs.showProgressDefault(context3, null, false, 2).firstOrError();
            shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(io.reactivex.Single.ambArray(sources3).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.scheduler).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    PollConstraintsInfo pollConstraintsInfo = (PollConstraintsInfo) obj;
                    PollOptionDialogFragment.Companion companion = PollOptionDialogFragment.Companion;
                    long roomId = RoomPlayClickListener.this.fragment.getRoomState().liveRoom.getRoomId();
                    if (companion != null) {
                        PollOptionDialogFragment pollOptionDialogFragment = new PollOptionDialogFragment();
                        Bundle bundle = new Bundle();
                        // Same argument layout as the dice dialog: the room id under the key
                        // roomId.
                        bundle.putLong("roomId", roomId);
                        pollOptionDialogFragment.setArguments(bundle);
                        androidx.fragment.app.FragmentManager childFragmentManager = RoomPlayClickListener.this.fragment.getChildFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        pollOptionDialogFragment.show(childFragmentManager, "PollOptionDialogFragment");
                        return;
                    }
                    throw null;
                }
            }, ErrorLogger.twoKind);
        }
    }
}
