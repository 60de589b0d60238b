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

import q3.a.d0.f;

/**
 * Stops whichever feature is on, checked in the order roulette, dice, poll. Only the first one
 * found on is stopped, even if others are on too.
 */
public final class StopFeatureClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;
    public final q3.a.p source;

    public StopFeatureClickListener(LiveRoomFragment liveRoomFragment, q3.a.p pVar) {
        this.fragment = liveRoomFragment;
        this.source = pVar;
    }

    @Override
    public final void onClick(View view) {
        q3.a.c action;
        if (LiveRoomFragment.rouletteViewModelOf(this.fragment).isRouletteOn()) {
            RouletteViewModel chatController = this.fragment.getChatController();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            if (chatController == null) {
                throw null;
            }
            // Local roulette state is cleared by FeatureStopAction id 0 only after the delete
            // completes. The ids 0, 1 and 2 must stay matched to these branches.
            action = ApiClient.INSTANCE.createApi(RouletteApi.class).deleteRoulette(roomId).r(new FeatureStopAction(0, this));
        } else if (this.fragment.getLiveControl().getDiceOn()) {
            DiceViewModel liveControl = this.fragment.getLiveControl();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            action = liveControl.diceApi.deleteDice(roomId).r(new FeatureStopAction(1, this));
        } else if (this.fragment.getCameraController().getPollOn()) {
            PollViewModel cameraController = this.fragment.getCameraController();
            long roomId = this.fragment.getRoomState().info.getRoomId();
            if (cameraController == null) {
                throw null;
            }
            // Deferring the poll delete means its work starts only when the chain is subscribed.
            q3.a.c deferred = q3.a.c.o(new DeletePollCallable<>(cameraController, roomId));
            j2.y.d.i.b(deferred, "Completable.defer {\n    \u2026          }\n            }");
            action = deferred.r(new FeatureStopAction(2, this));
        } else {
            action = q3.a.e0.e.a.j_2.f;
        }
        Context requireContext = this.fragment.requireContext();
        j2.y.d.i.b(requireContext, "requireContext()");
        q3.a.p progress = Dialogs.showProgressDefault$default(requireContext, null, false, 2);
        // Only ApiServiceException gives feedback; every other error is dropped silently.
        j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(action.h(new q3.a.e0.e.e.l0<>(progress)),
                "when {\n                r\u2026AndroidSchedulers.main())"), this.source).E(NoOpAction.INSTANCE, new f() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                w3.a.a.a_2 tree = w3.a.a.c;
                if (th instanceof ApiServiceException) {
                    ApiErrorResponse errorResponse = ((ApiServiceException) th).errorResponse;
                    Integer code;
                    if (errorResponse != null) {
                        code = errorResponse.getCode();
                    } else {
                        code = null;
                    }
                    // Codes 180002 and 190002 show the play-in-progress message. Any other code,
                    // or a missing error body, shows the common error.
                    if ((code == null || code.intValue() != 180002)
                            && (code == null || code.intValue() != 190002)) {
                        // The context is null once the fragment is detached, so no message is
                        // shown then.
                        Context context = StopFeatureClickListener.this.fragment.getContext();
                        if (context != null) {
                            j.h.a.d.f.n.t.b.M1(context, R.string.error_message_common, 0, 2);
                        }
                    } else {
                        Context context = StopFeatureClickListener.this.fragment.getContext();
                        if (context != null) {
                            j.h.a.d.f.n.t.b.M1(context, R.string.play_item_error_change_setting_while_playing, 0, 2);
                        }
                    }
                }
            }
        });
    }
}
