package app.login;

import java.util.Map;

/**
 * Formats one query entry as key, '=', value for UrlBuilder.toString.
 */
public final class QueryEntryFormatter extends j2.y.d.j_2 implements j2.y.c.l<Map.Entry<String, String>, String> {
   public static final QueryEntryFormatter INSTANCE = new QueryEntryFormatter();

   @Override
   public String invoke(Map.Entry<String, String> entry) {
      // A null entry ends in throw null.
      if (entry != null) {
         final String key = (String)entry.getKey();
         final String value = (String)entry.getValue();
         return j.d.b.a.a.k(key, '=', value);
      } else {
         j2.y.d.i.j("<name for destructuring parameter 0>");
         throw null;
      }
   }

   public QueryEntryFormatter() {
      super(1);
   }
}
