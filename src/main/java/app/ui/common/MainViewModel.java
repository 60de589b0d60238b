package app.ui.common;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.HakunaApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.common.login.LoginManager;

import app.rx.delegate.ObservableHost;
import app.common.rx.serialized.SerializedProperty;
import app.common.rx.subscribed.SubscribedProperty;
import app.device.headset.AudioRouteRepository;
import app.util.DeviceInfoUtil;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Set;

/**
 * Holds main-screen state: splash visibility, current tab, login status and the tokens whose
 * consumption failed.
 */
public final class MainViewModel extends ObservableHost {

    /**
     * Order matters. Index 0 is splashGone, 1 is currentTab and 2 is loggedIn, and the constructor
     * and setCurrentTab reach each delegate by these indices.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "splashGone", "getSplashGone()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "currentTab",
                    "getCurrentTab()Lcom/obbetra/bora/ui/main/MainTab;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "loggedIn", "getLoggedIn()Z"))};

    public final HakunaApi hakunaApi;
    public final LiveRoomApi liveRoomApi;
    public final AudioRouteRepository audioManager;


    public final BehaviorSubject<Boolean> lowEndSubject;
    public final SubscribedProperty splashGoneProp;

    public final BehaviorSubject<MainTab> currentTabSubject;
    public final SubscribedProperty currentTabProp;

    public final Observable<Boolean> loggedIn;
    public final SerializedProperty loggedInProp;

    public final Set<String> consumeFailedTokens;

    public MainViewModel(HakunaApi hakunaApi, LiveRoomApi liveRoomApi, AudioRouteRepository hakunaAudioManager, SharedPreferences preference) {
        this.hakunaApi = hakunaApi;
        this.liveRoomApi = liveRoomApi;
        this.audioManager = hakunaAudioManager;

        w3.a.a.a_2 log = w3.a.a.c;
        Lazy lowEndDevice = DeviceInfoUtil.lowEndDeviceDelegate;
        KProperty lowEndDeviceProperty = DeviceInfoUtil.delegatedProperties[0];
        // splashGone starts as the low-end device result, so on low-end devices it is true from
        // the start.
        lowEndSubject = BehaviorSubject.createDefault(((Boolean) lowEndDevice.getValue()).booleanValue());
        splashGoneProp = j.h.a.d.f.n.t.b.h(lowEndSubject, 247).provideDelegate(this, delegatedProperties[0]);
        // The tab starts at ROOM_LIST until setCurrentTab changes it.
        currentTabSubject = BehaviorSubject.createDefault(MainTab.ROOM_LIST);
        currentTabProp = j.h.a.d.f.n.t.b.h(currentTabSubject, 33).provideDelegate(this, delegatedProperties[1]);
        loggedIn = LoginManager.INSTANCE.observeLoggedIn();
        loggedInProp = j.h.a.d.f.n.t.b.i(loggedIn, 144, Boolean.FALSE).provideDelegate(this, delegatedProperties[2]);

        // getStringSet may return null, and the fallback keeps consumeFailedTokens non-null. The
        // set returned by SharedPreferences must not be modified in place.
        Set<String> stringSet = preference.getStringSet("consume_failed_tokens", EmptySet.INSTANCE);
        consumeFailedTokens = stringSet == null ? EmptySet.INSTANCE : stringSet;
    }

    /**
     * Writes through the delegate at index 1, which was built from currentTabSubject.
     */
    public final void setCurrentTab(MainTab value) {
        currentTabProp.setValue(this, delegatedProperties[1], value);
    }

}
