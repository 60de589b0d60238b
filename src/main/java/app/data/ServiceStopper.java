/*
 * Tracks a stop request for a Service class. On destroy it clears both flags under the object lock
 * and calls stopSelf on the given service only if a stop was requested.
 */
package app.data;

import android.app.Service;

public final class ServiceStopper {
    public final Class<? extends Service> serviceClass;

    public ServiceStopper(Class<? extends Service> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public boolean destroyed;
    public boolean stopRequested;

    public final synchronized void onDestroy(Service service) {
        this.destroyed = false;
        if (this.stopRequested) {
            this.stopRequested = false;
            service.stopSelf();
        }
    }
}
