/*
 * When invoked, builds an Observable of Unit signals from a ChangeReceiver bound to the App
 * instance, subscribed and unsubscribed on the main scheduler; replay(1).refCount() shares one
 * receiver while anyone subscribes and hands late subscribers the last signal.
 */
package app.data;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.App;

public final class ChangeSignalSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<kotlin.Unit>> implements kotlin.jvm.functions.Function0<io.reactivex.Observable<kotlin.Unit>> {
  public static final ChangeSignalSupplier INSTANCE = new ChangeSignalSupplier();

  public ChangeSignalSupplier() {
    super(0);
  }

  @Override
  public final io.reactivex.Observable<kotlin.Unit> invoke() {
    final App appContext = App.getInstance();

    return io.reactivex.Observable.create(
        new ChangeReceiver(appContext)).subscribeOn(SchedulerProvider.main()).unsubscribeOn(SchedulerProvider.main()).replay(1).refCount();
  }
}
