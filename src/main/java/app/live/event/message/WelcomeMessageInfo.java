/*
 * Chat item for a welcome line that holds the host participant, the target name and the message
 * text. Equality, hashing and the text form use all three fields.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class WelcomeMessageInfo implements ChatItem {
  public final LiveRoomParticipantInfo host;
  public final String targetName;
  public final CharSequence message;

  public WelcomeMessageInfo(
      @NotNull LiveRoomParticipantInfo host,
      @NotNull String targetName,
      @NotNull CharSequence message) {
    this.host = host;
    this.targetName = targetName;
    this.message = message;
  }

  public boolean equals(Object __parameter) {
    if (this == __parameter) return true;
    if (__parameter instanceof WelcomeMessageInfo) {
      WelcomeMessageInfo that = (WelcomeMessageInfo) __parameter;
      // message is a CharSequence, so Objects.equals defers to its equals method. For a String
      // this compares characters, while for a StringBuilder it compares identity, so equality of
      // the whole item depends on the message's type.
      if (!(Objects.equals(host, that.host))
          || !(Objects.equals(targetName, that.targetName))
          || !(Objects.equals(message, that.message))) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    // Standard 31-multiplier fold over host, targetName and message, with null counted as 0. It
    // uses the same fields as equals, so equal items hash alike.
    int result = host != null ? host.hashCode() : 0;
    result = (31 * result) + (targetName != null ? targetName.hashCode() : 0);
    result = (31 * result) + (message != null ? message.hashCode() : 0);
    return result;
  }

  public String toString() {
    StringBuilder __aspectj = new StringBuilder();
    __aspectj.append("WelcomeMessageInfo(host=").append(host).append(", targetName=").append(targetName).append(", message=").append(message).append(")");
    return __aspectj.toString();
  }
}
