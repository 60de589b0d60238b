/*
 * Immutable pair of optional background and text colors, both null from the no-argument
 * constructor, with value equality over the two fields.
 */
package app.live.event.message;

import kotlin.jvm.internal.Intrinsics;

public final class NameDecorationInfo {
  /**
   * Boxed Integer, so null stays distinct from a color value of 0.
   */
  public final Integer backgroundColor;
  public final Integer textColor;

  public NameDecorationInfo() {
    this.backgroundColor = null;
    this.textColor = null;
  }

  public NameDecorationInfo(Integer backgroundColor, Integer textColor) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("NameDecorationInfo(backgroundColor=").append(this.backgroundColor).append(", textColor=").append(this.textColor).append(")");
    return builder.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NameDecorationInfo)) {
      return false;
    }
    NameDecorationInfo info = (NameDecorationInfo) other;
    return Intrinsics.areEqual(this.backgroundColor, info.backgroundColor)
        && Intrinsics.areEqual(this.textColor, info.textColor);
  }

  public int hashCode() {
    Integer background = this.backgroundColor;
    int backgroundHash = background != null ? background.hashCode() : 0;
    Integer text = this.textColor;
    int textHash = text != null ? text.hashCode() : 0;
    // A null color hashes as 0. For example, background 2 with a null text color gives 2 * 31 + 0
    // = 62.
    return backgroundHash * 31 + textHash;
  }
}
