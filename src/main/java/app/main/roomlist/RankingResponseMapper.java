package app.main.roomlist;

import com.galtedor.bora.api.client.model.IntegratedRankingResponse;
import com.galtedor.bora.api.client.model.RankingTeamInfo;

import app.ui.slot.GuestItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RankingResponseMapper<T, R> implements Function<IntegratedRankingResponse, Object> {
  public static final RankingResponseMapper INSTANCE = new RankingResponseMapper<>();

  @Override
  public Object apply(IntegratedRankingResponse it) {
    Intrinsics.checkNotNullParameter(it, "it");

    // Always three slots in fixed order: star, diamond, team, each taken from the daily ranking.
    GuestItem[] guestItemArr = new GuestItem[3];

    guestItemArr[0] = j.h.a.d.f.n.t.b.a2(it.getStar().getDaily(), RankingCategory.STAR);
    guestItemArr[1] = j.h.a.d.f.n.t.b.a2(it.getDiamond().getDaily(), RankingCategory.DIA);
    // The daily team ranking can be null; a placeholder slot keeps the array at three items.
    RankingTeamInfo dailyTeam = it.getTeam().getDaily();
    RankingCategory type = RankingCategory.TEAM;
    // Mask 30 leaves every argument after the category at its default value
    guestItemArr[2] = dailyTeam == null ? new GuestItem(type, null, null, 0L, false, 30)
        : new GuestItem(type, dailyTeam.getSymbolUrl(), dailyTeam.getTeamName(), dailyTeam.getPoints(), true);
    return q3.a.h0.a.K2(guestItemArr);
  }
}
