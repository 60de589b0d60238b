/*
 * Zero-argument Kotlin function. When invoked, it calls votePoll on the fragment held by the
 * parent login start action and returns Unit.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetRouletteAction extends Lambda<Unit> implements Function0<Unit> {
    public final LiveRoomLoginStartAction parent;

    @Override
    public Unit invoke() {
        parent.fragment.votePoll();
        return Unit.INSTANCE;
    }

    public ResetRouletteAction(LiveRoomLoginStartAction parent) {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
        this.parent = parent;
    }
}
