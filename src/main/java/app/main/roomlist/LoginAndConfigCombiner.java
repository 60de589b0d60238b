/*
 * Turns each incoming trigger into a stream of (loggedIn, rankingSectionDisplayed) pairs. It
 * combines the login-state stream with the remote feature-flag stream, and each feature-flag
 * emission is replaced by a fresh read of the ranking-section flag.
 */
package app.main.roomlist;

import com.obbetra.bora.common.login.LoginManager;

import app.data.RemoteFlags;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAndConfigCombiner<T, R> implements Function<Unit, Observable<Pair<Boolean, Boolean>>> {
  public static final LoginAndConfigCombiner INSTANCE = new LoginAndConfigCombiner<>();

  @Override
  public Observable<Pair<Boolean, Boolean>> apply(Unit it) {
    Intrinsics.checkNotNullParameter(it, "it");

    Observable loggedInSource = LoginManager.INSTANCE.observeLoggedIn();
    RemoteFlags remoteConfigs = RemoteFlags.INSTANCE;
    Observable remoteFlagsSource = RemoteFlags.featureFlagsStream.map(RankingSectionDisplayedMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(remoteFlagsSource, "FirebaseRemoteConfigs.ob\u2026                        }");
    Intrinsics.checkNotNullParameter(loggedInSource, "source1");

    // combineLatest emits only after both sources have emitted at least once, then again whenever
    // either changes; the login value is always first, which is the order RankingUsersLoader
    // reads.
    return Observable.combineLatest(loggedInSource, remoteFlagsSource, (BiFunction<Object, Object, Pair<Object, Object>>) Pair::new);
  }
}
