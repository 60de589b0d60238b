/*
 * View model for the settings screen that exposes three observable properties through delegates.
 * The first holds the enabled option ids, read from the shared enabled-options stream. The second
 * is a network-error flag. The third holds star-to-diamond exchange info fetched from the wallet
 * API, with retries. Errors from the enabled-options stream are written into the network-error
 * flag before they reach that stream's delegate. Each delegate call looks up its property by index
 * in the properties array, so that array's order must stay in step with the delegates and getters
 * below.
 */
package app.settings.preferences;

import com.galtedor.bora.api.client.service.WalletApi;

import app.api.ApiClient;
import app.feature.streams.EnabledOptionsStreams;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedCachedDelegate;

import app.retry.BackoffCounter;
import app.retry.ObservableRetryAttemptsMapper;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.net.UnknownHostException;
import java.util.Set;

import io.reactivex.Observable;

public final class SettingsViewModel extends ObservableHost {
    /**
     * Kotlin property references in a fixed order: 0 is enabled settings, 1 is network error and 2
     * is exchange info. Each delegate get or set passes the entry with the matching index.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), "enabledSettings", "getEnabledSettings()Ljava/util/Set;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), "networkError", "getNetworkError()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), "starToDiamondInfo", "getStarToDiamondInfo()Lcom/galtedor/bora/api/client/model/StarToDiamondExchangeInfo;"))};
    public static final KProperty[] delegatedProperties = properties;
    public final SerializedCachedDelegate.ValueBox enabledSettingsDelegate;
    public final EqualityNotifyingDelegate networkErrorDelegate;
    public final SerializedCachedDelegate.ValueBox starToDiamondInfoDelegate;

    public SettingsViewModel() {
        Observable settingsUpdates = EnabledOptionsStreams.enabledOptionsStream.observeLoader().map(EnabledSettingsMapper.INSTANCE);
        io.reactivex.functions.Consumer<Throwable> errorHandler = new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // The flag is set to true only for UnknownHostException, meaning the host name
                // could not be resolved. Any other error sets it to false.
                SettingsViewModel.this.networkErrorDelegate.setValue(SettingsViewModel.this, SettingsViewModel.properties[1], th instanceof UnknownHostException);
            }
        };
        Observable trackedSettings = settingsUpdates.doOnError(errorHandler);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackedSettings, "SettingsRepository.obser…stException\n            }");
        this.enabledSettingsDelegate = new SerializedCachedDelegate<>(trackedSettings, 53, null).getPropertyDelegate(this, properties[0]);
        // Starts as false and changes only when the enabled-options stream reports an error.
        this.networkErrorDelegate = new EqualityNotifyingDelegate<>(166, Boolean.FALSE);
        Observable exchangeInfo = ApiClient.createApi(WalletApi.class).getStarToDiamondProperties().toObservable().map(StarToDiamondInfoMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exchangeInfo, "SettingsRepository\n     …Optional.ofNullable(it) }");
        // retryWhen hands each error to the ObservableRetryAttemptsMapper built over a
        // BackoffCounter, and that mapper decides whether the wallet request is subscribed to
        // again.
        this.starToDiamondInfoDelegate = new SerializedCachedDelegate<>(exchangeInfo.retryWhen(new ObservableRetryAttemptsMapper<>(new BackoffCounter(0L, 0L, null, 7))), 248, null).getPropertyDelegate(this, properties[2]);
    }

    public final Set<Integer> getEnabledSettings() {
        // Returns whatever the delegate currently holds, cast to a set of Integer without checking
        // the element types.
        return (Set) this.enabledSettingsDelegate.getValue(this, properties[0]);
    }
}
