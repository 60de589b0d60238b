/*
 * Hides the roulette on the owning RouletteViewModel by clearing rouletteVisible and notifying
 * property 186.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class ConnectionStopAction implements Action {
   public final RoulettePlayFunction host;

   public ConnectionStopAction(RoulettePlayFunction host) {
      this.host = host;
   }

   @Override
   public final void run() {
      RouletteViewModel model = this.host.owner;
      // Checking first skips the notification when the flag is already false.
      if (model.rouletteVisible) {
         timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
         Thread.currentThread();
         model.rouletteVisible = false;
         model.notifyPropertyChanged(186);
      }

   }
}
