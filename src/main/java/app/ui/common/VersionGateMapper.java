/*
 * Checks server version info against the installed app. It reads the app's version code and
 * returns a Completable that completes at once when the code meets the minimum. When the code is
 * lower, the Completable fails with AppUpdateRequiredException carrying the info.
 */
package app.ui.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.galtedor.bora.api.client.model.AppVersionInfo;
import com.obbetra.bora.App;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class VersionGateMapper<T, R> implements Function {

    public static final VersionGateMapper INSTANCE = new VersionGateMapper<>();

    // Fails with AppUpdateRequiredException when the installed version is below the minimum one.
    @Override
    public Object apply(Object o) {
        try {
            AppVersionInfo it = (AppVersionInfo) o;
            Context context = App.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode is available only from API 28; older releases use the int
            // versionCode. Example: installed 40 with minimum 42 gives the error, while 42 gives
            // the empty Completable.
            long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            return versionCode < it.getMinVersion().getCode() ?
                    Completable.error(new AppUpdateRequiredException(it)) : CompletableEmpty.INSTANCE;
        } catch (Throwable thrown) {
            // getPackageInfo declares a checked exception, so that failure and any other are
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
