/*
 * Unchecked error carrying a numeric poll error code; its message stays null.
 */
package app.live.poll.ui;

public final class PollErrorException extends RuntimeException {
  public final int code;

  public PollErrorException(int code) {
    this.code = code;
  }
}
