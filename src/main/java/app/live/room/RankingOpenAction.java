/*
 * Click action that opens the host ranking web page from the live room. It builds the ranking page
 * URL with its type query set to the star ranking key and passes it to the owning action's
 * fragment.
 */
package app.live.room;

import app.login.UrlBuilder;
import app.login.WebPageType;
import app.main.roomlist.RankingType;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class RankingOpenAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LiveRoomClickAction $owner;

    public RankingOpenAction(LiveRoomClickAction liveRoomClickAction) {
        super(0);
        this.$owner = liveRoomClickAction;
    }

    @Override
    public kotlin.Unit invoke() {
        LiveRoomFragment fragment = this.$owner.getFragment();
        UrlBuilder urlBuilder = WebPageType.RANKING.urlBuilder();
        urlBuilder.addQuery("type", RankingType.STAR.key);
        LiveRoomFragment.showHostRanking(fragment, urlBuilder);
        return kotlin.Unit.INSTANCE;
    }
}
