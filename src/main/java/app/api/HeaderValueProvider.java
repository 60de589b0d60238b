/*
 * Computes the two header values that HeadersInterceptor caches. index selects the device-ID
 * string or the User-Agent string, and the two static instances fix those indexes. Each value is
 * computed only once per process, because the interceptor wraps it in Lazy.
 */
package app.api;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.obbetra.bora.App;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provide default values for various header strings.
 */
public final class HeaderValueProvider extends Lambda<String> implements Function0<String> {

  public final int index;

  public HeaderValueProvider(int index) {
    super(0);
    this.index = index;
  }

  @Override public final String invoke() {
    try {
      switch (index) {
        case 0: {
          // Joins every DeviceId formatted by DeviceIdFormatter, comma-separated inside braces.
          // The limit is -1, so nothing is truncated and the ellipsis is not used. The single
          // entry from DeviceIdProvider therefore gives one formatted item between braces.
          return CollectionsKt.joinToString((List) ApiClient.deviceIdListLazy.getValue(), ",", "{", "}", -1,
              "...", DeviceIdFormatter.INSTANCE);
        }
        case 1: {
          PackageInfo info = App.getInstance().getPackageManager()
              .getPackageInfo(App.getInstance().getPackageName(), 0);
          Locale locale = Locale.ENGLISH;
          Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
          // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale is.
          String result = String.format(locale, "Hakuna/%s Android/%s/%d %s",
              110, Build.VERSION.RELEASE, info.versionCode, "okhttp/4.8.0");
          Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
          return result;
        }
      }
      // Any index other than 0 or 1 throws NullPointerException.
      throw null;
    } catch (Throwable thrown) {
      // Checked exceptions, such as NameNotFoundException from getPackageInfo, are rethrown
      // without being declared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final HeaderValueProvider DEVICE_ID = new HeaderValueProvider(0);
  public static final HeaderValueProvider USER_AGENT = new HeaderValueProvider(1);
}
