/*
 * Empty completion action; ShowFeeInfoAction pairs it with ErrorLogConsumer.
 */
package app.live.poll.ui;

public final class NoOpAction implements io.reactivex.functions.Action {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final void run() {
  }
}
