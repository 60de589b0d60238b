/*
 * View model for the gift dialog's observable state: the user's profile, a sending flag, the
 * selected receiver, the selected gift, a message and crown info. Each value lives in a delegate
 * bound to one entry of delegatedProperties, and the accessors pass that same entry on every get
 * and set. The adapter, click listeners and stream consumers read and write the selected gift and
 * receiver through these accessors.
 */
package app.gift.progress;

import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.UserCrownInfo;

import app.feature.streams.ProfileCache;
import app.feature.streams.UserCrownStreams;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SerializedCachedDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GiftViewModel extends ObservableHost {
    /**
     * Entries are indexed by position: 0 profile, 1 sending flag, 2 selected target, 3 selected
     * item, 4 message, 5 crown info. Reordering them breaks every accessor that names an index.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GiftViewModel.class),
                    "myProfile", "getMyProfile()Lcom/galtedor/bora/api/client/model/ProfileResponse;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(GiftViewModel.class), "isSending", "isSending()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(GiftViewModel.class), "selectedTarget",
                    "getSelectedTarget()Lcom/galtedor/bora/api/client/model/LiveRoomParticipantInfo;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(GiftViewModel.class), "selectedItem",
                    "getSelectedItem()Lcom/galtedor/bora/api/client/model/GiftProductInfo;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(GiftViewModel.class), "message",
                    "getMessage()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GiftViewModel.class),
                    "userCrownInfo", "getUserCrownInfo()Lcom/galtedor/bora/api/client/model/UserCrownInfo;"))};
    /**
     * Built from the profile cache's observeProfile(false) stream and bound to entry 0.
     */
    public final SerializedCachedDelegate.ValueBox<com.galtedor.bora.api.client.model.ProfileResponse> myProfileDelegate = new SerializedCachedDelegate<com.galtedor.bora.api.client.model.ProfileResponse>(ProfileCache.INSTANCE.observeProfile(false),
            161, null).getPropertyDelegate(this, GiftViewModel.delegatedProperties[0]);
    /**
     * Given false as its starting value. The message is given an empty string, and both selections
     * are given null.
     */
    public final NotifyingValueDelegate isSendingDelegate = new NotifyingValueDelegate<>(232, Boolean.FALSE);
    public final EqualityNotifyingDelegate selectedTargetDelegate = new EqualityNotifyingDelegate<>(231, null);
    public final EqualityNotifyingDelegate selectedItemDelegate = new EqualityNotifyingDelegate<>(225, null);
    public final NotifyingValueDelegate messageDelegate = new NotifyingValueDelegate<>(152, "");
    public final SerializedValueDelegate.ValueBox<UserCrownInfo> userCrownInfoDelegate;

    public GiftViewModel() {
        // Built from the crown stream's loader, with a crown of 0L, null, null as its starting
        // argument, and bound to entry 5. It is created in the constructor rather than at the
        // field.
        userCrownInfoDelegate = new SerializedValueDelegate<>(UserCrownStreams.userCrownStream.observeLoader(), 283,
                new UserCrownInfo(0L, null, null)).getPropertyDelegate(this, delegatedProperties[5]);
    }

    public final boolean isVoiceGift(GiftProductInfo item) {
        // A null item or a null category gives false; only the exact category "VOICE_GIFT" counts.
        return "VOICE_GIFT".equals(item != null ? item.getCategory() : null);
    }

    public final void setMessage(String message) {
        messageDelegate.setValue(this, delegatedProperties[4], message);
    }

    public final String getMessage() {
        return (String) messageDelegate.getValue(this, delegatedProperties[4]);
    }

    public final GiftProductInfo getSelectedItem() {
        // Returns null until something selects a gift; GiftListUpdater and SelectedGiftMapper
        // handle that null case.
        return (GiftProductInfo) selectedItemDelegate.getValue(this, delegatedProperties[3]);
    }

    public final LiveRoomParticipantInfo getSelectedTarget() {
        return (LiveRoomParticipantInfo) selectedTargetDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setSelectedItem(GiftProductInfo item) {
        selectedItemDelegate.setValue(this, delegatedProperties[3], item);
    }

    public final void setSelectedTarget(LiveRoomParticipantInfo target) {
        selectedTargetDelegate.setValue(this, delegatedProperties[2], target);
    }
}
