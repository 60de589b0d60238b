package app.data;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.App;

public final class ConnectedSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Boolean>> implements kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>> {
  public static final ConnectedSupplier INSTANCE = new ConnectedSupplier();

  public ConnectedSupplier() {
    super(0);
  }

  /**
   * Same pipeline as ChangeSignalSupplier plus a distinctUntilChanged() step before replay(1). Keep the two in step when
   * changing scheduling.
   */
  @Override
  public final io.reactivex.Observable<Boolean> invoke() {
    final App appContext = App.getInstance();

    return io.reactivex.Observable.create(
        new ConnectivityReceiver(appContext)).subscribeOn(SchedulerProvider.main()).unsubscribeOn(SchedulerProvider.main()).distinctUntilChanged().replay(1).refCount();
  }
}
