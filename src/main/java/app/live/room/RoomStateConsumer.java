/*
 * For any emitted value, shows the roulette on the owning RouletteViewModel by setting
 * rouletteVisible and notifying property 186, but only when the flag was not already true.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class RoomStateConsumer<T> implements Consumer {
   public final RoulettePlayFunction connection;

   public RoomStateConsumer(RoulettePlayFunction binder) {
      this.connection = binder;
   }

   @Override
   public void accept(Object value) {
      RouletteViewModel model = this.connection.owner;
      if (true != model.rouletteVisible) {
         timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
         Thread.currentThread();
         model.rouletteVisible = true;
         model.notifyPropertyChanged(186);
      }

   }
}
