/*
 * Supplies the starting query map for UrlBuilder's lazy queries: a "locale" entry from
 * Locale.toString(), then every extra entry copied over it.
 */
package app.login;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Builds the default queries: the locale, followed by any extra queries given. */
public final class LocaleQueryMap extends kotlin.jvm.internal.Lambda<Map<String, String>> implements kotlin.jvm.functions.Function0<Map<String, String>> {
  public final Locale locale;
  public final Map extras;

  @Override
  public Map invoke() {
    kotlin.Pair[] pairs = new kotlin.Pair[1];
    String localeString = this.locale.toString();
    pairs[0] = new kotlin.Pair<>("locale", localeString);
    // Insertion order puts "locale" first in the URL. An extra with the key "locale" replaces the
    // value but keeps that first slot; for example, Locale.US gives "locale=en_US".
    HashMap m = new LinkedHashMap(2);
    kotlin.collections.MapsKt.putAll(m, pairs);
    Map localExtra = this.extras;
    // Null extras leave a map holding only the locale entry.
    if (localExtra != null) {
      m.putAll(localExtra);
      return m;
    } else {
      return m;
    }
  }

  public LocaleQueryMap(Locale locale, Map extras) {
    super(0);
    this.locale = locale;
    this.extras = extras;
  }
}
