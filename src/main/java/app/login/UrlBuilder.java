package app.login;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the URL as base, then each path after a "/", then the queries joined by "&" after a "?".
 */
public final class UrlBuilder {
   public final String baseUri;
   public final j2.f queries$delegate;
   public final j2.f paths$delegate;
   public static final j2.a.k[] $$delegatedProperties = new j2.a.k[]{j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(UrlBuilder.class), "queries", "getQueries()Ljava/util/Map;")), j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(UrlBuilder.class), "paths", "getPaths()Ljava/util/List;"))};


   public final UrlBuilder addPath(String path) {
      if (path != null) {
         j2.f paths = this.paths$delegate;
         j2.a.k property = $$delegatedProperties[1];
         ((List)paths.getValue()).add(path);
         return this;
      } else {
         j2.y.d.i.j("path");
         throw null;
      }
   }

   /**
    * Only the value is null-checked. Re-adding a key replaces its earlier value.
    */
   public final UrlBuilder addQuery(String key, String value) {
      if (value != null) {
         this.getQueries().put(key, value);
         return this;
      } else {
         j2.y.d.i.j("value");
         throw null;
      }
   }

   @Override
   public String toString() {
      String base = this.baseUri;
      char[] trimChars = {'/'};
      if (base == null) {
         j2.y.d.i.j("$this$trimEnd");
         throw null;
      }
      // Drop trailing slashes from the base URI.
      int end = base.length() - 1;
      CharSequence trimmed;
      while (true) {
         // An empty or all-slash base trims to the empty string.
         if (end < 0) {
            trimmed = "";
            break;
         }
         char ch = base.charAt(end);
         int index = 0;
         while (true) {
            // trimChars holds one char, so the scan stops at index 1. An index of -1 marks a
            // non-slash char.
            if (index >= 1) {
               index = -1;
               break;
            }
            if (ch == trimChars[index]) {
               break;
            }
            index++;
         }
         if (index < 0) {
            trimmed = base.subSequence(0, end + 1);
            break;
         }
         end--;
      }
      final String trimmedBase = trimmed.toString();
      final StringBuilder builder = new StringBuilder(trimmedBase);

      j2.f paths = this.paths$delegate;
      j2.a.k pathsProperty = $$delegatedProperties[1];
      Iterator iterator = ((List)paths.getValue()).iterator();
      while (iterator.hasNext()) {
         // Paths are appended in the order they were added.
         j2.a.a.a.w0.m.l1.a.d(builder, "/", (String)iterator.next());
      }

      // Each entry is written as key=value by QueryEntryFormatter.
      j2.u.f.s(this.getQueries().entrySet(), builder, "&", "?", null, 0, null, QueryEntryFormatter.INSTANCE, 56);
      final String result = builder.toString();
      j2.y.d.i.b(result, "StringBuilder(this.baseU\u2026      })\n    }.toString()");
      return result;
   }

   public final Map<String, String> getQueries() {
      j2.f queries = this.queries$delegate;
      j2.a.k property = $$delegatedProperties[0];

      return (Map)queries.getValue();
   }

   /**
    * baseUri and the resolved locale must be non-null. extraQueries may be null.
    */
   public UrlBuilder(String baseUri, Map extraQueries, Locale locale, int defaults) {
      // Bits 2 and 4 of defaults replace the extra queries and the locale with their defaults.
      if ((defaults & 2) != 0) {
         extraQueries = null;
      }

      Locale resolvedLocale;
      if ((defaults & 4) != 0) {
         resolvedLocale = Locale.getDefault();
         j2.y.d.i.b(resolvedLocale, "Locale.getDefault()");
      } else {
         resolvedLocale = locale;
      }

      if (baseUri != null) {
         if (resolvedLocale != null) {
            this.baseUri = baseUri;
            // The locale is fixed here at construction, so a later change to the default locale
            // does not reach this builder.
            this.queries$delegate = q3.a.h0.a.F2(new LocaleQueryMap(resolvedLocale, extraQueries));
            this.paths$delegate = q3.a.h0.a.F2(EmptyListFactory.INSTANCE);
         } else {
            j2.y.d.i.j("locale");
            throw null;
         }
      } else {
         j2.y.d.i.j("baseUri");
         throw null;
      }
   }
}
