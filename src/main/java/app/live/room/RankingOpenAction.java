package app.live.room;

import app.login.UrlBuilder;
import app.login.WebPageType;
import app.main.roomlist.RankingType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Opens the ranking web page from the live room, with the "type" query set to
 * RankingType.STAR.key.
 */
public final class RankingOpenAction extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final LiveRoomClickAction $owner;

    public RankingOpenAction(LiveRoomClickAction liveRoomClickAction) {
        super(0);
        this.$owner = liveRoomClickAction;
    }

    @Override
    public j2.r invoke() {
        LiveRoomFragment fragment = this.$owner.fragment;
        UrlBuilder urlBuilder = WebPageType.RANKING.newUrlBuilder();
        urlBuilder.addQuery("type", RankingType.STAR.key);
        LiveRoomFragment.showHostRanking(fragment, urlBuilder);
        return j2.r.a;
    }
}
