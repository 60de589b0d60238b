package app.data;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.App;

public final class ConnectedSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Boolean>> implements kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>> {
  public static final ConnectedSupplier INSTANCE = new ConnectedSupplier();

  public ConnectedSupplier() {
    super(0);
  }

  /**
   * Same pipeline as ChangeSignalSupplier plus a u() step before V(1). Keep the two in step when
   * changing scheduling.
   */
  @Override
  public final io.reactivex.Observable<Boolean> invoke() {
    final App appContext = App.getInstance();

    return io.reactivex.Observable.p(
        new ConnectivityReceiver<>(appContext)).c0(SchedulerProvider.main()).n0(SchedulerProvider.main()).u().V(1).s0();
  }
}
