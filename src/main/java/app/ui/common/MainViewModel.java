/*
 * Holds main-screen state as Rx-backed delegated properties: whether the splash is gone, the
 * current tab and whether the user is logged in. Each property pairs a stream with a delegate box
 * created in the constructor. Its getter and setter go through that box, passing the matching
 * entry of delegatedProperties. The class also exposes streams for the room list and reads the
 * consume-failed token set from preferences once, at construction.
 */
package app.ui.common;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.HakunaApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.common.login.LoginManager;

import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SubscribedDelegate;
import app.device.headset.AudioRouteRepository;
import app.data.DeviceInfo;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Set;

import timber.log.Timber;

public final class MainViewModel extends ObservableHost {

    /**
     * Index matters: 0 is splashGone, 1 is currentTab and 2 is loggedIn. Each delegate call must
     * pass the entry for its own property.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "splashGone", "getSplashGone()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "currentTab",
                    "getCurrentTab()Lapp/ui/common/MainTab;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainViewModel.class), "loggedIn", "getLoggedIn()Z"))};

    public final HakunaApi hakunaApi;
    public final LiveRoomApi liveRoomApi;
    public final AudioRouteRepository audioManager;


    /**
     * Starts with the low-end device flag and is the stream behind the splashGone property.
     */
    public final BehaviorSubject<Boolean> lowEndSubject;
    public final SubscribedDelegate.SubjectBox<Boolean> splashGoneProp;

    public final BehaviorSubject<MainTab> currentTabSubject;
    public final SubscribedDelegate.SubjectBox<MainTab> currentTabProp;

    public final Observable<Boolean> loggedIn;
    public final SerializedValueDelegate.ValueBox<Boolean> loggedInProp;

    public final Set<String> consumeFailedTokens;

    public MainViewModel(HakunaApi hakunaApi, LiveRoomApi liveRoomApi, AudioRouteRepository hakunaAudioManager, SharedPreferences preference) {
        this.hakunaApi = hakunaApi;
        this.liveRoomApi = liveRoomApi;
        this.audioManager = hakunaAudioManager;

        Timber.Tree log = Timber.asTree();
        boolean lowEndDevice = DeviceInfo.INSTANCE.getLowEndDevice();
        lowEndSubject = BehaviorSubject.createDefault(lowEndDevice);
        splashGoneProp = new SubscribedDelegate<>(lowEndSubject, 247).subscribe(this, delegatedProperties[0]);
        // The current tab starts at ROOM_LIST, so getRoomListVisible first emits true.
        currentTabSubject = BehaviorSubject.createDefault(MainTab.ROOM_LIST);
        currentTabProp = new SubscribedDelegate<>(currentTabSubject, 33).subscribe(this, delegatedProperties[1]);
        loggedIn = LoginManager.INSTANCE.observeLoggedIn();
        // FALSE is passed as the delegate's default value for loggedIn.
        loggedInProp = new SerializedValueDelegate<>(loggedIn, 144, Boolean.FALSE).getPropertyDelegate(this, delegatedProperties[2]);

        // The stored set is read only here. A null result falls back to the empty set, so
        // consumeFailedTokens is never null.
        Set<String> stringSet = preference.getStringSet("consume_failed_tokens", EmptySet.INSTANCE);
        consumeFailedTokens = stringSet == null ? EmptySet.INSTANCE : stringSet;
    }

    public final boolean getSplashGone() {
        return splashGoneProp.getValue(this, delegatedProperties[0]);
    }

    public final MainTab getCurrentTab() {
        return currentTabProp.getValue(this, delegatedProperties[1]);
    }

    public final void setCurrentTab(MainTab value) {
        currentTabProp.setValue(this, delegatedProperties[1], value);
    }

    /**
     * The splash-gone subject (built from the low-end device result, see the constructor), under the
     * name the room list reads.
     */
    public final BehaviorSubject<Boolean> getSplashGoneSubject() {
        return lowEndSubject;
    }

    /**
     * Whether the room list tab is the current tab: the current value at once, then each change.
     */
    public final Observable<Boolean> getRoomListVisible() {
        // For example, tabs ROOM_LIST, ROOM_LIST, then a tab other than ROOM_LIST give true
        // followed by false, because the repeated true is dropped.
        return currentTabSubject.map(tab -> tab == MainTab.ROOM_LIST).distinctUntilChanged();
    }
}
