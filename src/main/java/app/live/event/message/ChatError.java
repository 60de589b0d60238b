/*
 * Runtime exception for chat failures, tagged with an origin (SELF or OTHER) and a nullable server
 * error code.
 */
package app.live.event.message;

public final class ChatError extends RuntimeException {
  public final ChatError.ErrorOrigin origin;
  public final Integer code;

  public ChatError(final ChatError.ErrorOrigin origin, final Integer code) {
    this.origin = origin;
    this.code = code;
  }

  public static enum ErrorOrigin {
    SELF,
    OTHER;
  }
}
