/*
 * Callable that fetches the Firebase instance-ID token and wraps it in Optional. When Google Play
 * services are unavailable, or the task gives no result, the token passed to Optional.of stays
 * null.
 */
package app.fcm;

import app.data.optional.Optional;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obbetra.bora.App;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FcmTokenFetcher<V> implements Callable<Optional<String>> {
    public static final FcmTokenFetcher INSTANCE = new FcmTokenFetcher<>();

    @Override
    public Optional<String> call() throws InterruptedException, ExecutionException {
        int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(App.getInstance());
        String token = null;
        // 0 means Google Play services are available
        if (availability == 0) {
            FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
            // Tasks.await blocks and refuses to run on the main thread, so call() must run on a
            // background scheduler. A failed task surfaces as ExecutionException and an
            // interrupted wait as InterruptedException.
            com.google.firebase.iid.InstanceIdResult result = Tasks.await(instance.getInstanceId());
            if (result != null) {
                token = result.getToken();
            }
        }
        return Optional.of(token);
    }
}
