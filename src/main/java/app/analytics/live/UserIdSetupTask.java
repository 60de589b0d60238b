/*
 * Callable that builds the Completable for the analytics work after a login. It first sets
 * Amplitude's user id to the logged-in hakuna id, or to null when logged out. For a logged-in user
 * it then fetches user metadata, turns it into Amplitude user properties through
 * UserPropertyMapper, and afterwards logs the login or signup event through SignupEventLogger.
 * That logger reads the via and provider fields kept here.
 */
package app.analytics.live;

import app.api.ApiClient;

import com.obbetra.bora.common.api.MetadataApi;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class UserIdSetupTask<V> implements Callable<io.reactivex.Completable> {
    public final LoginManager.Via via;
    public final LoginProvider provider;

    public UserIdSetupTask(LoginManager.Via via, LoginProvider loginProvider) {
        this.via = via;
        this.provider = loginProvider;
    }

    @Override
    public io.reactivex.Completable call() {
        com.amplitude.api.AmplitudeClient instance = com.amplitude.api.Amplitude.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Amplitude.getInstance()");
        String str = null;
        // The id is read only while logged in; otherwise null is passed, so Amplitude gets no user
        // id.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            LoginManager loginManager = LoginManager.INSTANCE;
            str = loginManager.getHakunaId();
        }
        instance.setUserId(str);
        io.reactivex.Completable completable;
        // Only a logged-in user gets the metadata and event work. Otherwise a completed Completable is
        // returned.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            // fromAction is lazy: no event is logged until the returned Completable is subscribed.
            io.reactivex.Completable eventCompletable = io.reactivex.Completable.fromAction(new SignupEventLogger(this));
            Intrinsics.checkNotNullExpressionValue(eventCompletable, "Completable.fromAction {\u2026                        }");
            // Each metadata map becomes a Completable through UserPropertyMapper; a failed request
            // ends the chain before any event is logged.
            io.reactivex.Completable metadataCompletable = ApiClient.createApi(MetadataApi.class).getUserMetadata().flatMapCompletable(UserPropertyMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(metadataCompletable, "ApiService.get<MetadataA\u2026                        }");
            // andThen subscribes to the event logger only after the metadata work completes, so
            // the Identify is submitted before the login or signup event.
            completable = metadataCompletable.andThen(eventCompletable);
        } else {
            completable = io.reactivex.Completable.complete();
        }
        return completable;
    }
}
