/*
 * Maps a login flag to a stream holding one banner list: logged in, it fetches banners through the
 * API and converts them with BannerListMapper; logged out, it emits an empty list at once.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.service.HakunaApi;

import app.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class LoggedInBannerMapper<T, R> implements Function<Boolean, Observable<List>> {
  public static final LoggedInBannerMapper INSTANCE = new LoggedInBannerMapper<>();

  @Override
  public Observable<List> apply(Boolean loggedIn) {
    Intrinsics.checkNotNullParameter(loggedIn, "loggedIn");
    if (loggedIn) {
      // onErrorResumeNext turns a failed request into a stream that completes with no items
      // instead of erroring.
      return ApiClient.createApi(HakunaApi.class).getBanners().map(BannerListMapper.INSTANCE).toObservable().onErrorResumeNext(Observable.empty());
    }
    return Observable.just(EmptyList.INSTANCE);
  }
}
