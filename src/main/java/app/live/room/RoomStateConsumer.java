package app.live.room;

import io.reactivex.functions.Consumer;

/**
 * Sets the model in progress on every emission, but flips loading and notifies property 186 only
 * when loading was false, so repeated emissions send no extra updates.
 */
public final class RoomStateConsumer<T> implements Consumer {
   public final LoadingStateBinder connection;

   public RoomStateConsumer(LoadingStateBinder binder) {
      this.connection = binder;
   }

   @Override
   public void accept(Object value) {
      this.connection.model.setInProgress(true);
      RoomStateModel model = this.connection.model;
      if (true != model.loading) {
         w3.a.a.a_2 logTree = w3.a.a.c;
         Thread.currentThread();
         model.loading = true;
         model.notifyPropertyChanged(186);
      }

   }
}
