/*
 * Decides from a (loggedIn, rankingSectionDisplayed) pair whether to load top rankings: only when
 * both are true does it call the ranking API and map the response with RankingResponseMapper;
 * otherwise it emits one empty list.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.service.RankingApi;

import app.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RankingUsersLoader<T, R> implements Function<Pair<? extends Boolean, ? extends Boolean>, Observable<List>> {
  public static final RankingUsersLoader INSTANCE = new RankingUsersLoader<>();

  @Override
  public Observable<List> apply(Pair<? extends Boolean, ? extends Boolean> pair) {
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

    boolean loggedIn = ((Boolean) pair.getFirst()).booleanValue();
    Boolean homeRankingSectionDisplayed = (Boolean) pair.getSecond();
    if (loggedIn) {
      // The flag is checked only for a logged-in user; a logged-out user gets the empty list
      // whatever the flag says.
      Intrinsics.checkExpressionValueIsNotNull(homeRankingSectionDisplayed, "homeRankingSectionDisplayed");
      if (homeRankingSectionDisplayed.booleanValue()) {
        // A failed request completes the stream with no items, so downstream sees neither rankings
        // nor an empty list.
        return ApiClient.createApi(RankingApi.class).getTopRankingUsersAndTeam().map(RankingResponseMapper.INSTANCE).toObservable().onErrorResumeNext(Observable.empty());
      }
    }
    return Observable.just(EmptyList.INSTANCE);
  }
}
