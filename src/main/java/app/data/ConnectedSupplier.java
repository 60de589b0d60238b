package app.data;

import app.rx.core.schedulers.SchedulerProvider;
import com.obbetra.bora.App;

public final class ConnectedSupplier extends j2.y.d.j_2 implements j2.y.c.a<q3.a.p<Boolean>> {
  public static final ConnectedSupplier INSTANCE = new ConnectedSupplier();

  public ConnectedSupplier() {
    super(0);
  }

  /**
   * Same pipeline as ChangeSignalSupplier plus a u() step before V(1). Keep the two in step when
   * changing scheduling.
   */
  @Override
  public final q3.a.p<Boolean> invoke() {
    final App appContext = App.getInstance();

    return q3.a.p.p(
        new ConnectivityReceiver<>(appContext)).c0(SchedulerProvider.mainScheduler()).n0(SchedulerProvider.mainScheduler()).u().V(1).s0();
  }
}
