package app.analytics.live;

import app.api.ApiClient;

import com.obbetra.bora.common.api.MetadataApi;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;

import j2.y.d.i;

import java.util.concurrent.Callable;

import q3.a.e0.e.a.j_2;

/**
 * Sets the user id on the client, then returns the completable work to run afterwards.
 */
public final class UserIdSetupTask<V> implements Callable {
    public final LoginManager.Via via;
    public final LoginProvider provider;

    public UserIdSetupTask(LoginManager.Via via, LoginProvider loginProvider) {
        this.via = via;
        this.provider = loginProvider;
    }

    @Override
    public Object call() {
        j.c.a.d instance = j.c.a.b.a();
        i.b(instance, "Amplitude.getInstance()");
        // Stays null when logged out, and that null is what gets passed on as the user id.
        String str = null;
        if (LoginManager.INSTANCE.getLoggedIn()) {
            LoginManager loginManager = LoginManager.INSTANCE;
            str = loginManager.getHakunaId();
        }
        if (instance.a("setUserId()")) {
            instance.n(new j.c.a.i(instance, instance, false, str));
        }
        q3.a.c completable;
        // Only a logged-in user gets the metadata and event work. Otherwise j_2.f is returned.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            q3.a.c eventCompletable = q3.a.c.v(new SignupEventLogger(this));
            i.b(eventCompletable, "Completable.fromAction {\u2026                        }");
            // Each fetched metadata map becomes a user-property update through UserPropertyMapper.
            q3.a.c metadataCompletable = ApiClient.get(MetadataApi.class).getUserMetadata().t(UserPropertyMapper.INSTANCE);
            i.b(metadataCompletable, "ApiService.get<MetadataA\u2026                        }");
            q3.a.e0.b.b.b(eventCompletable, "other is null");
            completable = new q3.a.e0.e.a.b(metadataCompletable, eventCompletable);
        } else {
            completable = j_2.f;
        }
        return completable;
    }
}
