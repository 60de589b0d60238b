/*
 * Immutable description of one gift waiting in a play queue: an item id, the gift id, receiver and
 * sender details, and an optional message and voice duration. A second constructor takes a bit
 * mask that can null out those two optional fields. A static block uses that mask to build
 * DEFAULT, with empty strings, a zero id and both optional fields null. Equality, hashing and the
 * text form cover all seven fields.
 */
package app.live.event.message;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class GiftQueueInfo {
  @NotNull public final String itemId;
  public final long giftId;
  @NotNull public final String receiverId;
  @NotNull public final String senderName;
  @NotNull public final String senderProfileImage;
  public final String message;
  public final Long durationInMillis;
  /**
   * Always null; it is assigned in the static block.
   */
  public static final GiftQueueInfo NONE;
  /**
   * Built once in the static block with mask 96, which is 32 plus 64, so message and
   * durationInMillis are null whatever values are passed.
   */
  public static final GiftQueueInfo DEFAULT;

  public GiftQueueInfo(String itemId, long giftId, String receiverId, String senderName, String senderProfileImage, String message, Long durationInMillis) {
    this.itemId = itemId;
    this.giftId = giftId;
    this.receiverId = receiverId;
    this.senderName = senderName;
    this.senderProfileImage = senderProfileImage;
    this.message = message;
    this.durationInMillis = durationInMillis;
  }

  // Bits 5 and 6 of mask replace message and durationInMillis with null.
  public GiftQueueInfo(String itemId, long giftId, String receiverId, String senderName,
      String senderProfileImage, String message, Long durationInMillis, int mask) {
    // Example: mask 32 keeps durationInMillis but drops message, and mask 96 drops both. Every
    // other bit of the mask has no effect here.
    this(itemId, giftId, receiverId, senderName, senderProfileImage,
        (mask & 32) != 0 ? null : message,
        (mask & 64) != 0 ? null : durationInMillis);
  }

  public boolean equals(Object __parameter) {
    if (this == __parameter) return true;
    if (__parameter instanceof GiftQueueInfo) {
      GiftQueueInfo that = (GiftQueueInfo) __parameter;
      if (!(Objects.equals(itemId, that.itemId))
          || (giftId != that.giftId)
          || !(Objects.equals(receiverId, that.receiverId))
          || !(Objects.equals(senderName, that.senderName))
          || !(Objects.equals(senderProfileImage, that.senderProfileImage))
          || !(Objects.equals(message, that.message))
          || !(Objects.equals(durationInMillis, that.durationInMillis))) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    String itemId = this.itemId;
    // Unrolled 31-multiplier fold: each step adds a field's hash, with null as 0, then multiplies
    // by 31, and the last field is added without a final multiply. For DEFAULT every field hashes
    // to 0, so its hashCode is 0.
    int result = ((itemId != null ? itemId.hashCode() : 0) * 31 + ((Long)this.giftId).hashCode()) * 31;
    String receiverId = this.receiverId;
    result = (result + (receiverId != null ? receiverId.hashCode() : 0)) * 31;
    String senderName = this.senderName;
    result = (result + (senderName != null ? senderName.hashCode() : 0)) * 31;
    String senderProfileImage = this.senderProfileImage;
    result = (result + (senderProfileImage != null ? senderProfileImage.hashCode() : 0)) * 31;
    String message = this.message;
    result = (result + (message != null ? message.hashCode() : 0)) * 31;
    Long durationInMillis = this.durationInMillis;
    return result + (durationInMillis != null ? durationInMillis.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("GiftQueueInfo(itemId=").append(this.itemId).append(", giftId=").append(this.giftId).append(", receiverId=").append(this.receiverId).append(", senderName=").append(this.senderName).append(", senderProfileImage=").append(this.senderProfileImage).append(", message=").append(this.message).append(", durationInMillis=").append(this.durationInMillis).append(")");
    return builder.toString();
  }

  static {
    NONE = null;
    DEFAULT = new GiftQueueInfo("", 0L, "", "", "", (String)null, (Long)null, 96);
  }
}
