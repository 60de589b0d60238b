package app.live.room;

import io.reactivex.functions.Action;

public final class ConnectionStopAction implements Action {
   public final LoadingStateBinder host;

   public ConnectionStopAction(LoadingStateBinder host) {
      this.host = host;
   }

   @Override
   public final void run() {
      RoomStateModel model = this.host.model;
      // Clears loading only when it is set, notifying property 186 once, the reverse of
      // RoomStateConsumer.
      if (model.loading) {
         w3.a.a.a_2 logTree = w3.a.a.c;
         Thread.currentThread();
         model.loading = false;
         model.notifyPropertyChanged(186);
      }

   }
}
