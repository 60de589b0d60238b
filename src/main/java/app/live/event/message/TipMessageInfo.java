/*
 * Chat item for a tip line, holding a tip type and the message text to show. It defines no equals
 * or hashCode of its own, so two instances are equal only when they are the same object.
 */
package app.live.event.message;

import com.obbetra.bora.common.analysis.firebase.parameters.TipType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TipMessageInfo implements ChatItem {
  @NotNull public final TipType tipType;
  public final CharSequence message;

  public TipMessageInfo(@NotNull TipType tipType, @NotNull CharSequence message, DefaultConstructorMarker marker) {
    this.tipType = tipType;
    this.message = message;
  }
}
