/*
 * Stops the live-room feature that is on, checking roulette, then dice, then poll. It sends that
 * feature's delete request and clears the feature's local state through FeatureStopAction once the
 * request completes. The delete races the default progress dialog, its result is observed on the
 * main scheduler, and the chain is passed with source to bindUntil. Success does nothing further,
 * and errors become toasts.
 */
package app.live.room;

import android.content.Context;
import android.view.View;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.service.RouletteApi;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.api.ApiClient;
import app.api.ApiServiceException;
import app.dialog.Dialogs;
import app.playcenter.dice.state.DiceViewModel;
import app.live.poll.ui.DeletePollCallable;
import app.live.poll.ui.PollViewModel;

import io.reactivex.functions.Consumer;

public final class StopFeatureClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;
    /**
     * The observable passed to bindUntil with each click's subscription.
     */
    public final io.reactivex.Observable source;

    public StopFeatureClickListener(LiveRoomFragment liveRoomFragment, io.reactivex.Observable source) {
        this.fragment = liveRoomFragment;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        io.reactivex.Completable action;
        if (LiveRoomFragment.rouletteViewModelOf(this.fragment).isRouletteOn()) {
            // Roulette is deleted through a RouletteApi that ApiClient creates for this click, not
            // through the chat controller.
            RouletteViewModel chatController = this.fragment.getChatController();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            if (chatController == null) {
                throw null;
            }
            action = ApiClient.INSTANCE.createApi(RouletteApi.class).deleteRoulette(roomId).doOnComplete(new FeatureStopAction(0, this));
        } else if (this.fragment.getLiveControl().getDiceOn()) {
            DiceViewModel liveControl = this.fragment.getLiveControl();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            // Dice is deleted through the dice view model's own diceApi.
            action = liveControl.diceApi.deleteDice(roomId).doOnComplete(new FeatureStopAction(1, this));
        } else if (this.fragment.getCameraController().getPollOn()) {
            PollViewModel cameraController = this.fragment.getCameraController();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            if (cameraController == null) {
                throw null;
            }
            // Deferring means DeletePollCallable builds the poll request only when the chain below
            // is subscribed.
            io.reactivex.Completable deferred = io.reactivex.Completable.defer(new DeletePollCallable<>(cameraController, roomId));
            action = deferred.doOnComplete(new FeatureStopAction(2, this));
        } else {
            // When no feature is on, this Completable finishes at once and wins the race as soon
            // as it is subscribed.
            action = io.reactivex.Completable.complete();
        }
        Context requireContext = this.fragment.requireContext();
        // The dialog's items are ignored, and only its completion or error competes with the
        // delete in ambWith. Whichever signals first decides the outcome, and the other is
        // disposed.
        io.reactivex.Observable progress = Dialogs.showProgressDefault(requireContext, null, false, 2);
        // ApiServiceException codes pick the message; every other error is logged and shows the common error.
        shared.helper.android.data.format.common.util.FormatUtils.bindUntil(action.ambWith(progress.ignoreElements()).observeOn(app.shared.base.reactive.android.schedulers.SchedulerProvider.main()),
                this.source).subscribe(NoOpAction.INSTANCE, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                if (th instanceof ApiServiceException) {
                    ApiErrorResponse errorResponse = ((ApiServiceException) th).errorResponse;
                    Integer code;
                    if (errorResponse != null) {
                        code = errorResponse.getCode();
                    } else {
                        code = null;
                    }
                    // Codes 180002 and 190002 show play_item_error_change_setting_while_playing.
                    // Any other code, or none, shows error_message_common, and API errors are not
                    // logged.
                    if ((code == null || code.intValue() != 180002)
                            && (code == null || code.intValue() != 190002)) {
                        Context context = StopFeatureClickListener.this.fragment.getContext();
                        // The toast is skipped when the fragment no longer has a context.
                        if (context != null) {
                            shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.error_message_common);
                        }
                    } else {
                        Context context = StopFeatureClickListener.this.fragment.getContext();
                        if (context != null) {
                            shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.play_item_error_change_setting_while_playing);
                        }
                    }
                } else {
                    // Only errors that are not ApiServiceException reach the log.
                    tree.e(th);
                    Context context = StopFeatureClickListener.this.fragment.getContext();
                    if (context != null) {
                        shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.error_message_common);
                    }
                }
            }
        });
    }
}
