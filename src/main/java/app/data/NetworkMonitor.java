/*
 * Holds two shared streams created on first access and reused afterwards: connectivity booleans
 * from ConnectedSupplier and change signals from ChangeSignalSupplier. Each lives in a kotlin Lazy
 * whose supplier builds the Observable, and $$delegatedProperties lists the matching property name
 * and getter signature for each delegate in the order the getters index it. Callers reach the
 * streams through INSTANCE, and because replay(1).refCount() sits inside each supplier, all
 * callers share one receiver registration.
 */
package app.data;

public final class NetworkMonitor {
  public static final kotlin.reflect.KProperty[] $$delegatedProperties
                                                     = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkMonitor.class),
                                                                  "networkConnectedStream",
                                                                  "getNetworkConnectedStream()Lio/reactivex/Observable;")),
                                                        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkMonitor.class),
                                                                  "networkChangedSignal",
                                                                  "getNetworkChangedSignal()Lio/reactivex/Observable;"))};
  public static final NetworkMonitor INSTANCE = new NetworkMonitor();

  /**
   * kotlin.LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still
   * build only one Observable.
   */
  public static final kotlin.Lazy networkConnectedDelegate = kotlin.LazyKt.lazy(ConnectedSupplier.INSTANCE);

  public static final kotlin.Lazy networkChangedDelegate = kotlin.LazyKt.lazy(ChangeSignalSupplier.INSTANCE);

  public final io.reactivex.Observable<Boolean> getNetworkConnectedStream() {
    kotlin.Lazy data$delegate = networkConnectedDelegate;
    kotlin.reflect.KProperty property = $$delegatedProperties[0];

    io.reactivex.Observable value = (io.reactivex.Observable) data$delegate.getValue();
    return value;
  }
}
