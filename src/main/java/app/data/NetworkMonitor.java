package app.data;

/**
 * Holds app-wide network streams, each exposed through a delegate built from a supplier's
 * INSTANCE. The getter reads index 0 of $$delegatedProperties, so entry order there must match the
 * getters.
 */
public final class NetworkMonitor {
  /**
   * Index 0 is networkConnectedStream and index 1 is networkChangedSignal. Reordering the entries
   * changes which property a getter refers to.
   */
  public static final j2.a.k[] $$delegatedProperties
                                                     = {j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(NetworkMonitor.class),
                                                                  "networkConnectedStream",
                                                                  "getNetworkConnectedStream()Lio/reactivex/Observable;")),
                                                        j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(NetworkMonitor.class),
                                                                  "networkChangedSignal",
                                                                  "getNetworkChangedSignal()Lio/reactivex/Observable;"))};
  public static final NetworkMonitor INSTANCE = new NetworkMonitor();

  public static final j2.f networkConnectedDelegate = q3.a.h0.a.F2(ConnectedSupplier.INSTANCE);

  public static final j2.f networkChangedDelegate = q3.a.h0.a.F2(ChangeSignalSupplier.INSTANCE);

  public final q3.a.p<Boolean> getNetworkConnectedStream() {
    j2.f data$delegate = networkConnectedDelegate;
    j2.a.k property = $$delegatedProperties[0];

    q3.a.p value = (q3.a.p) data$delegate.getValue();
    return value;
  }
}
