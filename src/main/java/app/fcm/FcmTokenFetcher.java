package app.fcm;

import app.data.optional.Optional;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obbetra.bora.App;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Callable returning an Optional with the Firebase instance token, checking Play services
 * availability first.
 */
public final class FcmTokenFetcher<V> implements Callable {
    public static final FcmTokenFetcher INSTANCE = new FcmTokenFetcher<>();

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        w3.a.a.a_2 logger = w3.a.a.c;
        Thread.currentThread();
        int availability = GoogleApiAvailability.d_4.b(App.getInstance());
        w3.a.a.a_2 logger2 = w3.a.a.c;
        String token = null;
        // 0 means Google Play services are available
        if (availability == 0) {
            FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
            j.h.c.t.a result = j.h.a.d.f.n.t.b.l(instance.getInstanceId());
            // token stays null when availability isn't 0 or the result is null, and that null is
            // passed to Optional.of.
            if (result != null) {
                token = result.a();
            }
        }
        return Optional.of(token);
    }
}
