/*
 * Regex match transformer that replaces each match with a caret followed by its first capture
 * group.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class CaretPrefixMapper extends Lambda<String> implements Function1<MatchResult, String> {

  public CaretPrefixMapper() {
    super(1);
  }

  /**
   * getGroupValues holds the whole match at index 0, so the pattern needs at least one group,
   * otherwise get(1) throws.
   */
  @Override public final String invoke(MatchResult it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // This is "^" plus group 1 of the match. For ["ab12", "12"] it gives "^12".
    return new StringBuilder().append('^').append(it.getGroupValues().get(1)).toString();
  }

  public static final CaretPrefixMapper INSTANCE = new CaretPrefixMapper();
}
