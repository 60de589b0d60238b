package app.data;

import app.rx.core.schedulers.SchedulerProvider;
import com.obbetra.bora.App;

public final class ChangeSignalSupplier extends j2.y.d.j_2 implements j2.y.c.a<q3.a.p<j2.r>> {
  public static final ChangeSignalSupplier INSTANCE = new ChangeSignalSupplier();

  public ChangeSignalSupplier() {
    super(0);
  }

  /**
   * Uses the App instance as the context for ChangeReceiver. Both scheduler calls use the main
   * scheduler.
   */
  @Override
  public final q3.a.p<j2.r> invoke() {
    final App appContext = App.getInstance();

    return q3.a.p.p(
        new ChangeReceiver<>(appContext)).c0(SchedulerProvider.mainScheduler()).n0(SchedulerProvider.mainScheduler()).V(1).s0();
  }
}
