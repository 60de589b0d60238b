/*
 * Converts a ranking response into a three-item list of GuestItem for the top-ranking row, always
 * ordered star, diamond, team, each taken from the daily ranking.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.model.IntegratedRankingResponse;
import com.galtedor.bora.api.client.model.RankingTeamInfo;

import app.ui.slot.GuestItem;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class RankingResponseMapper<T, R> implements Function<IntegratedRankingResponse, Object> {
  public static final RankingResponseMapper INSTANCE = new RankingResponseMapper<>();

  @Override
  public Object apply(IntegratedRankingResponse it) {
    Intrinsics.checkNotNullParameter(it, "it");

    GuestItem[] guestItemArr = new GuestItem[3];

    guestItemArr[0] = FormatUtils.guestItemOf(it.getStar().getDaily(), RankingType.STAR);
    guestItemArr[1] = FormatUtils.guestItemOf(it.getDiamond().getDaily(), RankingType.DIA);
    // The team may have no daily entry; then a placeholder carrying only the TEAM category is
    // built, so the list still holds three entries whichever case applies.
    RankingTeamInfo dailyTeam = it.getTeam().getDaily();
    RankingType type = RankingType.TEAM;
    // Mask 30 leaves every argument after the category at its default value
    guestItemArr[2] = dailyTeam == null ? new GuestItem(type, null, null, 0L, false, 30)
        : new GuestItem(type, dailyTeam.getSymbolUrl(), dailyTeam.getTeamName(), dailyTeam.getPoints(), true);
    return CollectionsKt.listOf(guestItemArr);
  }
}
