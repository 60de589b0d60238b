package app.live.room;

import io.reactivex.functions.Action;

/**
 * Completion action whose run() has no effect beyond reading the log tree.
 */
public final class NoOpAction4 implements Action {
   public final long delayMillis;

   public NoOpAction4(long delayMillis) {
      this.delayMillis = delayMillis;
   }

   @Override
   public final void run() {
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
   }
}
