/*
 * Builds the crown stream for the user-crown cache, emitting the crown fetched after one trigger
 * tick.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.UserCrownInfo;

import java.util.concurrent.TimeUnit;

public final class UserCrownStreamSource extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<UserCrownInfo>> implements kotlin.jvm.functions.Function1<Boolean, io.reactivex.Observable<UserCrownInfo>> {

  public static final UserCrownStreamSource INSTANCE = new UserCrownStreamSource();

  public UserCrownStreamSource() {
    super(1);
  }

  @Override
  public io.reactivex.Observable<UserCrownInfo> invoke(Boolean isLoggedIn) {
    // When logged in, the request waits 1 second on the computation scheduler. When logged out,
    // the tick is immediate and the crown is still requested. Either way, flatMap makes one
    // request per tick, without delaying errors.
    return (isLoggedIn ? io.reactivex.Observable.timer(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()) : io.reactivex.Observable.just(Long.valueOf(1L)))
        .flatMap(CrownRefreshMapper.INSTANCE, false, Integer.MAX_VALUE);
  }
}
