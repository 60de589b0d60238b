/*
 * Builds a URL string from a base URI, ordered path segments and query parameters. Queries and
 * paths are lazy: queries start from LocaleQueryMap, which holds the locale and any extras, and
 * paths start from the list EmptyListFactory supplies. addPath and addQuery change those
 * collections and return this for chaining. toString removes trailing slashes from the base, adds
 * each path after "/", then adds the queries after "?" joined with "&". The constructor's defaults
 * mask decides whether the extras and locale arguments are used. For example, base "api/", path
 * "v1", locale en_US and query q=x give "api/v1?locale=en_US&q=x".
 */
package app.login;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UrlBuilder {
   public final String baseUri;
   /**
    * Created on the first getQueries or toString call, and the same map is kept after that.
    */
   public final kotlin.Lazy queries$delegate;
   public final kotlin.Lazy paths$delegate;
   /**
    * Property metadata for the two lazy delegates; index 0 is queries and index 1 is paths.
    */
   public static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UrlBuilder.class), "queries", "getQueries()Ljava/util/Map;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UrlBuilder.class), "paths", "getPaths()Ljava/util/List;"))};


   /**
    * Segments are added in call order with no trimming, so a segment like "/v1" produces a double
    * slash.
    */
   public final UrlBuilder addPath(String path) {
      if (path != null) {
         kotlin.Lazy paths = this.paths$delegate;
         kotlin.reflect.KProperty property = $$delegatedProperties[1];
         ((List)paths.getValue()).add(path);
         return this;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
         throw null;
      }
   }

   public final UrlBuilder addQuery(String key, String value) {
      if (value != null) {
         // An existing key keeps its place in the LinkedHashMap but takes the new value, so
         // addQuery("locale", ...) replaces the default locale.
         this.getQueries().put(key, value);
         return this;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
         throw null;
      }
   }

   @Override
   public String toString() {
      String base = this.baseUri;
      char[] trimChars = {'/'};
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "$this$trimEnd");
      // Drop trailing slashes from the base URI.
      int end = base.length() - 1;
      CharSequence trimmed;
      while (true) {
         // An empty base or one made only of slashes leaves nothing; "a//" becomes "a".
         if (end < 0) {
            trimmed = "";
            break;
         }
         char ch = base.charAt(end);
         int index = 0;
         while (true) {
            // trimChars holds one char, so index -1 means the current char is not a slash.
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

      kotlin.Lazy paths = this.paths$delegate;
      kotlin.reflect.KProperty pathsProperty = $$delegatedProperties[1];
      Iterator iterator = ((List)paths.getValue()).iterator();
      while (iterator.hasNext()) {
         builder.append("/").append((String)iterator.next());
      }

      // The "?" prefix is written even when the map is empty. A limit of -1 means entries are
      // never cut short with "...".
      kotlin.collections.CollectionsKt.joinTo(this.getQueries().entrySet(), builder, "&", "?", "", -1, "...", QueryEntryFormatter.INSTANCE);
      final String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(this.baseU\u2026      })\n    }.toString()");
      return result;
   }

   public final Map<String, String> getQueries() {
      kotlin.Lazy queries = this.queries$delegate;
      kotlin.reflect.KProperty property = $$delegatedProperties[0];

      // Returns the live map, so changes made through it show up in later toString calls.
      return (Map)queries.getValue();
   }

   public UrlBuilder(String baseUri, Map extraQueries, Locale locale, int defaults) {
      // Bits 2 and 4 of defaults replace the extra queries and the locale with their defaults.
      if ((defaults & 2) != 0) {
         extraQueries = null;
      }

      Locale resolvedLocale;
      if ((defaults & 4) != 0) {
         resolvedLocale = Locale.getDefault();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolvedLocale, "Locale.getDefault()");
      } else {
         resolvedLocale = locale;
      }

      // The base URI and the resolved locale must both be non-null; with bit 4 set, the locale
      // argument is replaced by Locale.getDefault(), which is never null.
      if (baseUri != null) {
         if (resolvedLocale != null) {
            this.baseUri = baseUri;
            // Both lazy values are built once, on first use. The locale and extras are captured
            // here, so later changes to the default locale do not reach an existing builder.
            this.queries$delegate = kotlin.LazyKt.lazy(new LocaleQueryMap(resolvedLocale, extraQueries));
            this.paths$delegate = kotlin.LazyKt.lazy(EmptyListFactory.INSTANCE);
         } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
            throw null;
         }
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUri, "baseUri");
         throw null;
      }
   }
}
