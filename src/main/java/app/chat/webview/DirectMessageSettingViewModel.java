/*
 * Holds bindable state for the direct message settings screen: the chat and block API clients, the
 * current room id, a notification toggle and a network connection flag. The toggle lives in a
 * delegate tied to binding id 51 and is read and written through the getter and setter. The
 * connection flag is built from the shared network monitor's connected stream with true as its
 * starting value.
 */
package app.chat.webview;

import com.galtedor.bora.api.client.service.BlockApi;
import com.galtedor.bora.api.client.service.ChatApi;

import app.data.NetworkMonitor;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SerializedValueDelegate.ValueBox;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DirectMessageSettingViewModel extends ObservableHost {
    /**
     * Each delegate is read and written with a property reference from this array by index: 0 is
     * the notification toggle and 1 the connection flag, so the order must match every getValue
     * and setValue call.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DirectMessageSettingViewModel.class), "enabledNotification",
                    "getEnabledNotification()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DirectMessageSettingViewModel.class), "networkConnected", "getNetworkConnected()Z"))};
    public final BlockApi blockApi;
    public final ChatApi chatApi;
    /**
     * Not set by the constructor, so it stays null until assigned; the leave-room request and the
     * end-of-chat log both read it at the moment they run.
     */
    public String chatRoomId;
    // the first arguments are data binding ids
    public final EqualityNotifyingDelegate enabledNotification = new EqualityNotifyingDelegate<>(51, Boolean.FALSE);
    /**
     * This field initializer can use properties[1] because the static array is built when the
     * class is initialized, before any instance exists.
     */
    public final ValueBox networkConnected = new SerializedValueDelegate<>(NetworkMonitor.INSTANCE.getNetworkConnectedStream(), 165, Boolean.TRUE).getPropertyDelegate(this, properties[1]);

    public DirectMessageSettingViewModel(ChatApi chatApi, BlockApi blockApi) {
        this.chatApi = chatApi;
        this.blockApi = blockApi;
    }

    public final boolean getEnabledNotification() {
        return (Boolean) this.enabledNotification.getValue(this, properties[0]);
    }

    public final void setEnabledNotification(boolean enabled) {
        this.enabledNotification.setValue(this, properties[0], enabled);
    }
}
