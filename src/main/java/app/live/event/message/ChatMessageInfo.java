/*
 * Immutable value type for one chat message: ids for the message and sender, the sender's type,
 * manager flag and fan rank, user info, text and send time. Equality and hashing cover all eight
 * fields and are null-safe for the reference fields, so two instances built separately with
 * identical content count as equal.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.SimpleUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageInfo implements ChatItem {
  public final String id;
  public final String participantId;
  public final int participantType;
  public final boolean manager;
  public final int fanRank;
  public final SimpleUserInfo userInfo;
  /**
   * Typed as CharSequence, so equality depends on the concrete type's equals; a String and a
   * styled sequence with the same characters may compare unequal.
   */
  public final CharSequence message;
  /**
   * Hashed with Long.hashCode, which folds the high and low 32 bits together.
   */
  public final long sentAt;

  public ChatMessageInfo(String id, String participantId, int participantType, boolean manager, int fanRank, SimpleUserInfo userInfo, CharSequence message, long sentAt) {
    this.id = id;
    this.participantId = participantId;
    this.participantType = participantType;
    this.manager = manager;
    this.fanRank = fanRank;
    this.userInfo = userInfo;
    this.message = message;
    this.sentAt = sentAt;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChatMessageInfo)) {
      return false;
    }
    ChatMessageInfo info = (ChatMessageInfo) other;
    return Intrinsics.areEqual(this.id, info.id)
        && Intrinsics.areEqual(this.participantId, info.participantId)
        && this.participantType == info.participantType
        && this.manager == info.manager
        && this.fanRank == info.fanRank
        && Intrinsics.areEqual(this.userInfo, info.userInfo)
        && Intrinsics.areEqual(this.message, info.message)
        && this.sentAt == info.sentAt;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31; a null reference adds 0 and the
    // boolean adds 1 or 0. For example, null ids and participantType 2 give 0, then 0, then 0 * 31
    // + 2 = 2 after the third step.
    int result = this.id != null ? this.id.hashCode() : 0;
    result = result * 31 + (this.participantId != null ? this.participantId.hashCode() : 0);
    result = result * 31 + this.participantType;
    result = result * 31 + (this.manager ? 1 : 0);
    result = result * 31 + this.fanRank;
    result = result * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
    result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
    result = result * 31 + Long.hashCode(this.sentAt);
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ChatMessageInfo(id=").append(this.id).append(", participantId=").append(this.participantId).append(", participantType=").append(this.participantType).append(", manager=").append(this.manager).append(", fanRank=").append(this.fanRank).append(", userInfo=").append(this.userInfo).append(", message=").append(this.message).append(", sentAt=").append(this.sentAt).append(")");
    return builder.toString();
  }

}
