/*
 * Merges a queued gift entry with the product record for that gift into one immutable value that
 * describes what to play. Gift id, receiver, sender, message and voice duration come from the
 * queue entry. Effect duration, image URL, effect URL and the large-playing flag come from the
 * product record. When the product record is null, those four stay null or false. Equality,
 * hashing and the text form cover all ten fields.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.GiftProductInfo;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class GiftPlayInfo {
  public final long giftId;
  @NotNull public final String receiverId;
  @NotNull public final String senderName;
  @NotNull public final String senderProfileImage;
  public final String message;
  /**
   * Null whenever the constructor received no product info.
   */
  public final Long effectDurationInMillis;
  public final Long voiceDurationInMillis;
  public final String giftImageUrl;
  public final String giftEffectUrl;
  public final boolean largePlaying;

  /**
   * productInfo may be null, but queueInfo may not, because its fields are read without a check.
   * Each product-derived value has its own null check, so a null product gives null durations and
   * URLs from the product side and largePlaying false.
   */
  public GiftPlayInfo(GiftQueueInfo queueInfo, GiftProductInfo productInfo) {
    boolean largePlaying = false;
    long giftId = queueInfo.giftId;
    String receiverId = queueInfo.receiverId;
    String senderName = queueInfo.senderName;
    String senderProfileImage = queueInfo.senderProfileImage;
    String message = queueInfo.message;
    Long effectDurationInMillis = productInfo != null ? productInfo.getEffectPlayTime() : null;
    // Voice duration comes from the queue entry and not from the product, so it can be non-null
    // even when no product info was given.
    Long voiceDurationInMillis = queueInfo.durationInMillis;
    String giftImageUrl = productInfo != null ? productInfo.getImageUrl() : null;
    String giftEffectUrl = productInfo != null ? productInfo.getEffectUrl() : null;
    if (productInfo != null) {
      largePlaying = productInfo.getLargePlaying();
    }
    this.giftId = giftId;
    this.receiverId = receiverId;
    this.senderName = senderName;
    this.senderProfileImage = senderProfileImage;
    this.message = message;
    this.effectDurationInMillis = effectDurationInMillis;
    this.voiceDurationInMillis = voiceDurationInMillis;
    this.giftImageUrl = giftImageUrl;
    this.giftEffectUrl = giftEffectUrl;
    this.largePlaying = largePlaying;
  }

  public boolean equals(Object __parameter) {
    if (this == __parameter) return true;
    if (__parameter instanceof GiftPlayInfo) {
      GiftPlayInfo that = (GiftPlayInfo) __parameter;
      // The primitives giftId and largePlaying are compared with !=, and every reference field
      // goes through Objects.equals, so two nulls count as equal.
      if ((giftId != that.giftId)
          || !(Objects.equals(receiverId, that.receiverId))
          || !(Objects.equals(senderName, that.senderName))
          || !(Objects.equals(senderProfileImage, that.senderProfileImage))
          || !(Objects.equals(message, that.message))
          || !(Objects.equals(effectDurationInMillis, that.effectDurationInMillis))
          || !(Objects.equals(voiceDurationInMillis, that.voiceDurationInMillis))
          || !(Objects.equals(giftImageUrl, that.giftImageUrl))
          || !(Objects.equals(giftEffectUrl, that.giftEffectUrl))
          || (largePlaying != that.largePlaying)) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    // Starts at 0 and folds in each field as result * 31 + hash, with null as 0 and largePlaying
    // as 1 or 0. The order matches the fields used by equals, so equal objects hash alike, and int
    // overflow simply wraps.
    int result = 0;

    // Boxing to Long uses Long.hashCode, which XORs the high and low 32 bits, e.g. giftId 5 hashes
    // to 5.
    result = (31 * result) + ((Long) giftId).hashCode();
    result = (31 * result) + (receiverId != null ? receiverId.hashCode() : 0);
    result = (31 * result) + (senderName != null ? senderName.hashCode() : 0);
    result = (31 * result) + (senderProfileImage != null ? senderProfileImage.hashCode() : 0);
    result = (31 * result) + (message != null ? message.hashCode() : 0);
    result = (31 * result) + (effectDurationInMillis != null ? effectDurationInMillis.hashCode() : 0);
    result = (31 * result) + (voiceDurationInMillis != null ? voiceDurationInMillis.hashCode() : 0);
    result = (31 * result) + (giftImageUrl != null ? giftImageUrl.hashCode() : 0);
    result = (31 * result) + (giftEffectUrl != null ? giftEffectUrl.hashCode() : 0);
    result = (31 * result) + (largePlaying ? 1 : 0);

    return result;
  }

  /**
   * Fields print in declaration order, and null fields print as the text null.
   */
  public String toString() {
    StringBuilder __aspectj = new StringBuilder();
    __aspectj.append("GiftPlayInfo(giftId=").append(giftId).append(", receiverId=").append(receiverId).append(", senderName=").append(senderName).append(", senderProfileImage=").append(senderProfileImage).append(", message=").append(message).append(", effectDurationInMillis=").append(effectDurationInMillis).append(", voiceDurationInMillis=").append(voiceDurationInMillis).append(", giftImageUrl=").append(giftImageUrl).append(", giftEffectUrl=").append(giftEffectUrl).append(", largePlaying=").append(largePlaying).append(")");
    return __aspectj.toString();
  }
}
