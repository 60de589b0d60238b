package standin.runner;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone has Google Play services, for the start runner and the push tests (a Robolectric shadow,
 * named in their {@code @Config(shadows = ...)}): Robolectric has no Play services package, which the
 * served library checks by Google's signature, so GoogleApiAvailabilityLight answers SUCCESS here and
 * the app asks Firebase for its push token as it does on a phone.
 */
@Implements(GoogleApiAvailabilityLight.class)
public class PlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
