/*
 * Handles a click on the live room's feature toggle. It checks roulette, then dice, then poll, and
 * acts only on the first one that is on. If that feature's panel is expanded, the click collapses
 * it. Otherwise the feature's loader races the default progress dialog, with results observed on
 * the main scheduler and the chain passed with source to bindUntil. ToggleSuccessAction and
 * ToggleErrorConsumer receive the same id: 0 for roulette, 1 for dice, 2 for poll.
 */
package app.live.room;

import android.content.Context;
import android.view.View;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.dialog.Dialogs;

public final class FeatureToggleClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;
    /**
     * The observable handed to bindUntil with every subscription made here.
     */
    public final io.reactivex.Observable source;

    public FeatureToggleClickListener(LiveRoomFragment liveRoomFragment, io.reactivex.Observable source) {
        this.fragment = liveRoomFragment;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // Only one feature is handled per click, in the order roulette, dice, poll. When none is
        // on, the click does nothing.
        if (LiveRoomFragment.rouletteViewModelOf(this.fragment).isRouletteOn()) {
            if (this.fragment.getChatController().isRouletteExpanded()) {
                this.fragment.getChatController().setRouletteExpanded(false);
                return;
            }
            io.reactivex.CompletableSource[] sources = new io.reactivex.CompletableSource[2];
            // Index 0 holds the load and index 1 the dialog's completion. ambArray follows
            // whichever source signals first and disposes the other, so an early end of the dialog
            // observable also ends the load.
            sources[0] = this.fragment.getChatController().loadRoulette(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // ignoreElements drops the dialog observable's items, so only its completion or error
            // can take part in the race.
            io.reactivex.Observable progress = Dialogs.showProgressDefault(requireContext, null, false, 2);
            sources[1] = progress.ignoreElements();
            // Both handlers get id 0 so they take their roulette branch. The string argument is
            // only the label for the non-null check on the returned Disposable.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shared.helper.android.data.format.common.util.FormatUtils.bindUntil(io.reactivex.Completable.ambArray(sources)
                    .observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.source)
                    .subscribe(new ToggleSuccessAction(0, this), new ToggleErrorConsumer<>(0, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        } else if (this.fragment.getLiveControl().getDiceOn()) {
            if (this.fragment.getLiveControl().getDiceExpanded()) {
                this.fragment.getLiveControl().setDiceExpanded(false);
                return;
            }
            io.reactivex.CompletableSource[] sources2 = new io.reactivex.CompletableSource[2];
            sources2[0] = this.fragment.getLiveControl().getDice(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext2 = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            io.reactivex.Observable progress2 = Dialogs.showProgressDefault(requireContext2, null, false, 2);
            sources2[1] = progress2.ignoreElements();
            // Id 1 selects the dice branches of the success and error handlers.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shared.helper.android.data.format.common.util.FormatUtils.bindUntil(io.reactivex.Completable.ambArray(sources2)
                    .observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.source)
                    .subscribe(new ToggleSuccessAction(1, this), new ToggleErrorConsumer<>(1, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        } else if (this.fragment.getCameraController().getPollOn()) {
            if (this.fragment.getCameraController().getPollExpanded()) {
                this.fragment.getCameraController().setPollExpanded(false);
                return;
            }
            io.reactivex.CompletableSource[] sources3 = new io.reactivex.CompletableSource[2];
            sources3[0] = this.fragment.getCameraController().participatePoll(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext3 = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            io.reactivex.Observable progress3 = Dialogs.showProgressDefault(requireContext3, null, false, 2);
            sources3[1] = progress3.ignoreElements();
            // Id 2 selects the poll branches.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shared.helper.android.data.format.common.util.FormatUtils.bindUntil(io.reactivex.Completable.ambArray(sources3)
                    .observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()), this.source)
                    .subscribe(new ToggleSuccessAction(2, this), new ToggleErrorConsumer<>(2, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        }
    }
}
