/*
 * Unchecked error that carries the server's version info; it is raised when the installed app
 * version is below the required minimum.
 */
package app.ui.common;

import com.galtedor.bora.api.client.model.AppVersionInfo;

public final class AppUpdateRequiredException extends RuntimeException {

    public final AppVersionInfo versionInfo;

    public AppUpdateRequiredException(AppVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

}
