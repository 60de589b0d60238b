package app.login;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Builds the default queries: the locale, followed by any extra queries given. */
public final class LocaleQueryMap extends j2.y.d.j_2 implements j2.y.c.a<Map<String, String>> {
  public final Locale locale;
  public final Map extras;

  @Override
  public Map invoke() {
    j2.j_2[] pairs = new j2.j_2[1];
    String localeString = this.locale.toString();
    pairs[0] = new j2.j_2<>("locale", localeString);
    // A linked map keeps insertion order, so extra queries always come after the locale entry.
    HashMap m = new LinkedHashMap(q3.a.h0.a.S2(1));
    j2.u.f.C(m, pairs);
    Map localExtra = this.extras;
    // Null extras leave a map holding only the locale.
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
