package app.settings.preferences;

import com.galtedor.bora.api.client.service.WalletApi;

import app.api.ApiClient;
import app.feature.streams.EnabledOptionsStreams;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedCachedDelegate;

import j2.y.d.r;
import j2.y.d.w;

import java.net.UnknownHostException;
import java.util.Set;

import q3.a.p;

public final class SettingsViewModel extends ObservableHost {
    /**
     * Array order is load-bearing: index 0 is enabledSettings, 1 is networkError and 2 is
     * starToDiamondInfo, and each delegate below uses its index.
     */
    public static final j2.a.k[] properties = {w.e(new r(w.a(SettingsViewModel.class), "enabledSettings", "getEnabledSettings()Ljava/util/Set;")), w.c(new j2.y.d.l(w.a(SettingsViewModel.class), "networkError", "getNetworkError()Z")), w.e(new r(w.a(SettingsViewModel.class), "starToDiamondInfo", "getStarToDiamondInfo()Lcom/galtedor/bora/api/client/model/StarToDiamondExchangeInfo;"))};
    public final SerializedCachedDelegate.ValueBox enabledSettingsDelegate;
    public final EqualityNotifyingDelegate networkErrorDelegate;
    public final SerializedCachedDelegate.ValueBox starToDiamondInfoDelegate;

    public SettingsViewModel() {
        p settingsUpdates = EnabledOptionsStreams.settingsCache.observe().O(EnabledSettingsMapper.INSTANCE);
        q3.a.d0.f<Throwable> errorHandler = new io.reactivex.functions.Consumer<Throwable>() {
            @Override // q3.a.d0.f
            public final void accept(Throwable th) {
                // The flag becomes true only for UnknownHostException; any other error sets it
                // back to false.
                SettingsViewModel.this.networkErrorDelegate.setValue(SettingsViewModel.this, SettingsViewModel.properties[1], th instanceof UnknownHostException);
            }
        };
        q3.a.d0.f<Object> onNext = q3.a.e0.b.a.d;
        q3.a.d0.a emptyAction = q3.a.e0.b.a.c;
        p trackedSettings = settingsUpdates.z(onNext, errorHandler, emptyAction, emptyAction);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackedSettings, "SettingsRepository.obser…stException\n            }");
        this.enabledSettingsDelegate = j.h.a.d.f.n.t.b.k(trackedSettings, 53, null).provideDelegate(this, properties[0]);
        // The network error flag starts as false until a settings error arrives.
        this.networkErrorDelegate = j.h.a.d.f.n.t.b.l1(166, Boolean.FALSE);
        // The mapper rejects null first, so the Optional it builds always holds a value.
        p exchangeInfo = ApiClient.createApi(WalletApi.class).getStarToDiamondProperties().O().O(StarToDiamondInfoMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exchangeInfo, "SettingsRepository\n     …Optional.ofNullable(it) }");
        this.starToDiamondInfoDelegate = j.h.a.d.f.n.t.b.k(j.h.a.d.f.n.t.b.A(exchangeInfo, 0L, 0L, null, 7), 248, null).provideDelegate(this, properties[2]);
    }

    /**
     * Unchecked cast of the latest value held by the enabledSettings delegate.
     */
    public final Set<Integer> getEnabledSettings() {
        return (Set) this.enabledSettingsDelegate.getValue(this, properties[0]);
    }
}
