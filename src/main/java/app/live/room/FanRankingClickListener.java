package app.live.room;

import android.view.View;

import com.obbetra.bora.common.analysis.firebase.parameters.FanRankType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.analytics.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

public final class FanRankingClickListener extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final LiveRoomFragment fragment;

    public FanRankingClickListener(LiveRoomFragment liveRoomFragment) {
        super(1);
        this.fragment = liveRoomFragment;
    }

    @Override
    public j2.r invoke(View view) {
        // A null view ends in an exception; otherwise the tap is logged as a star-badge fan-rank
        // touch before anything opens.
        if (view != null) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.RANKING_FAN_TOUCH, FanRankType.STAR_BADGE);
            l3.o.d.b activity = this.fragment.getActivity();
            // Opening is skipped when the fragment has no activity, but the tap has already been
            // logged.
            if (activity != null) {
                j.h.a.d.f.n.t.b.F1(activity, 0, new FanRankingOpener(this), 1);
            }
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
