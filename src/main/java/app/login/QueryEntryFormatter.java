/*
 * Stateless singleton that UrlBuilder passes to joinTo to turn each query map entry into its text.
 */
package app.login;

import java.util.Map;

public final class QueryEntryFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Map.Entry<String, String>, String> {
   public static final QueryEntryFormatter INSTANCE = new QueryEntryFormatter();

   @Override
   public String invoke(Map.Entry<String, String> entry) {
      if (entry != null) {
         final String key = (String)entry.getKey();
         final String value = (String)entry.getValue();
         // Key and value are joined as they are with no encoding; ("locale", "en_US") becomes
         // "locale=en_US", and a null key or value appears as "null".
         return key + '=' + value;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
         throw null;
      }
   }

   public QueryEntryFormatter() {
      super(1);
   }
}
