/*
 * Zero-argument callback that calls LiveRoomFragment.refreshParticipants for the fragment held by
 * its ParticipantRefreshTrigger each time it is invoked.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ParticipantRefreshAction extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public ParticipantRefreshAction(ParticipantRefreshTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public Object invoke() {
        LiveRoomFragment.refreshParticipants(this.trigger.fragment);
        return j2.r.a;
    }

    public final ParticipantRefreshTrigger trigger;
}
