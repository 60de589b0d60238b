package app.live.room;

import android.content.Context;
import android.view.View;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.dialog.Dialogs;

/**
 * If the active feature's panel is expanded, it only collapses locally. Otherwise the feature is
 * fetched again and the panel expands on success.
 */
public final class FeatureToggleClickListener implements View.OnClickListener {
    public final LiveRoomFragment fragment;
    public final q3.a.p source;

    public FeatureToggleClickListener(LiveRoomFragment liveRoomFragment, q3.a.p pVar) {
        this.fragment = liveRoomFragment;
        this.source = pVar;
    }

    @Override
    public final void onClick(View view) {
        // Checked in the order roulette, dice, poll, and only the first one on is handled. With
        // none on, the click does nothing.
        if (LiveRoomFragment.rouletteViewModelOf(this.fragment).isRouletteOn()) {
            if (this.fragment.getChatController().isRouletteExpanded()) {
                this.fragment.getChatController().setRouletteExpanded(false);
                return;
            }
            // The fetch and the progress source race through ambArray, and whichever terminates
            // first decides the outcome.
            q3.a.g[] sources = new q3.a.g[2];
            sources[0] = this.fragment.getChatController().fetchRoulette(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext = this.fragment.requireContext();
            j2.y.d.i.b(requireContext, "requireContext()");
            q3.a.p progress = Dialogs.showProgressDefault$default(requireContext, null, false, 2);
            sources[1] = new q3.a.e0.e.e.l0<>(progress);
            // Ids 0, 1 and 2 for ToggleSuccessAction and ToggleErrorConsumer must stay matched to
            // roulette, dice and poll.
            j2.y.d.i.b(j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(q3.a.c.g(sources),
                    "Completable.ambArray(\n  \u2026AndroidSchedulers.main())"), this.source)
                    .E(new ToggleSuccessAction(0, this), new ToggleErrorConsumer<>(0, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        } else if (this.fragment.getLiveControl().getDiceOn()) {
            if (this.fragment.getLiveControl().getDiceExpanded()) {
                this.fragment.getLiveControl().setDiceExpanded(false);
                return;
            }
            q3.a.g[] sources2 = new q3.a.g[2];
            sources2[0] = this.fragment.getLiveControl().requestDice(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext2 = this.fragment.requireContext();
            j2.y.d.i.b(requireContext2, "requireContext()");
            q3.a.p progress2 = Dialogs.showProgressDefault$default(requireContext2, null, false, 2);
            sources2[1] = new q3.a.e0.e.e.l0<>(progress2);
            j2.y.d.i.b(j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(q3.a.c.g(sources2),
                    "Completable.ambArray(\n  \u2026AndroidSchedulers.main())"), this.source)
                    .E(new ToggleSuccessAction(1, this), new ToggleErrorConsumer<>(1, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        } else if (this.fragment.getCameraController().getPollOn()) {
            if (this.fragment.getCameraController().getPollExpanded()) {
                this.fragment.getCameraController().setPollExpanded(false);
                return;
            }
            q3.a.g[] sources3 = new q3.a.g[2];
            sources3[0] = this.fragment.getCameraController().participatePoll(this.fragment.getRoomState().info.getRoomId(), false);
            Context requireContext3 = this.fragment.requireContext();
            j2.y.d.i.b(requireContext3, "requireContext()");
            q3.a.p progress3 = Dialogs.showProgressDefault$default(requireContext3, null, false, 2);
            sources3[1] = new q3.a.e0.e.e.l0<>(progress3);
            j2.y.d.i.b(j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(q3.a.c.g(sources3),
                    "Completable.ambArray(\n  \u2026AndroidSchedulers.main())"), this.source)
                    .E(new ToggleSuccessAction(2, this), new ToggleErrorConsumer<>(2, this)),
                    "Completable.ambArray(\n  \u2026                       })");
        }
    }
}
