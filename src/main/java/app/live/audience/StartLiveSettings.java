/*
 * Holds the start-live screen state as delegated properties: the camera flag from shared
 * preferences, effect-select mode, the profile image URL from the profile cache, a room-creation
 * running flag, title, welcome message, selected keyword, private room followers, and the private
 * room button flag from remote flags. Each getter and setter passes this object and its entry in
 * properties to its delegate, so the index used must match the property it names. The constructor
 * wires the stream-backed values.
 */
package app.live.audience;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.galtedor.bora.api.client.model.ProfileResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.data.RemoteFlags;
import app.data.optional.Optional;
import app.main.core.util.preferences.PreferenceFlows;
import app.feature.streams.KeywordSelectionStore;
import app.feature.streams.ProfileCache;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedCachedDelegate;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SubscribedDelegate;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StartLiveSettings extends ObservableHost {
    /**
     * Kotlin property references in a fixed order: 0 isCameraOn, 1 effectSelectMode, 2
     * profileImageUrl, 3 makeRoomRunning, 4 title, 5 welcomeMessage, 6 selectedKeyword, 7
     * privateRoomFollowers, 8 privateRoomButtonDisplayed. Reordering this array breaks every
     * accessor that indexes it.
     */
    public static final KProperty[] properties;
    
    static {
        // Read-only references back the values fed only by streams or preferences here, and
        // mutable references back the values that have setters in this class.
        properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "isCameraOn", "isCameraOn()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "effectSelectMode", "getEffectSelectMode()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "profileImageUrl", "getProfileImageUrl()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "makeRoomRunning", "getMakeRoomRunning()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "title", "getTitle()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "welcomeMessage", "getWelcomeMessage()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "selectedKeyword", "getSelectedKeyword()Lcom/galtedor/bora/api/client/model/LocalizedKeyword;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "privateRoomFollowers", "getPrivateRoomFollowers()Ljava/util/List;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartLiveSettings.class), "privateRoomButtonDisplayed", "getPrivateRoomButtonDisplayed()Z"))};
    }
    
    @NotNull
    
    public final EqualityNotifyingDelegate effectSelectMode;
    @NotNull
    public final SerializedValueDelegate.ValueBox privateRoomButtonDisplayed$delegate;
    @NotNull
    public final SerializedCachedDelegate.ValueBox profileImageUrl$delegate;
    @NotNull
    public final EqualityNotifyingDelegate title;
    @NotNull
    public final EqualityNotifyingDelegate welcomeMessage;
    @NotNull
    public final SerializedCachedDelegate.ValueBox selectedKeyword$delegate;
    @NotNull
    public final EqualityNotifyingDelegate makeRoomRunning;
    @NotNull
    public final SubscribedDelegate.SubjectBox privateRoomFollowers$delegate;
    @NotNull
    public final BehaviorSubject<List<FriendInfo>> followersSubject;
    @NotNull
    public final SerializedValueDelegate.ValueBox cameraOn$delegate;
    public final SharedPreferences preferences;
    
    public final void setTitle(@NotNull String t) {
        // Null is rejected with a NullPointerException before it reaches the delegate; an empty
        // string is allowed and is the initial value.
        if (t == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        this.title.setValue(this, properties[4], t);
    }
    
    public final void setWelcomeMessage(@NotNull String t) {
        if (t == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        this.welcomeMessage.setValue(this, properties[5], t);
    }
    
    public final boolean getEffectSelectMode() {
        return (Boolean) this.effectSelectMode.getValue(this, properties[1]);
    }
    
    public final void setEffectSelectMode(boolean selectMode) {
        this.effectSelectMode.setValue(this, properties[1], selectMode);
    }

    public final boolean getMakeRoomRunning() {
        return (Boolean) this.makeRoomRunning.getValue(this, properties[3]);
    }
    
    @NotNull
    public final List<FriendInfo> getPrivateRoomFollowers() {
        // Index 7 is shared with setPrivateRoomFollowers, so reads and writes use the same
        // delegate entry.
        return (List) this.privateRoomFollowers$delegate.getValue(this, properties[7]);
    }

    public final boolean isCameraOn() {
        return (Boolean) this.cameraOn$delegate.getValue(this, properties[0]);
    }
    
    public final void setPrivateRoomFollowers(@NotNull List<FriendInfo> value) {
        // SelectedFollowersConsumer calls this with the list taken from the picker result.
        this.privateRoomFollowers$delegate.setValue(this, properties[7], value);
    }
    
    public StartLiveSettings(SharedPreferences prefs) {
        if(prefs == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        this.preferences = prefs;
        // The properties array is already filled here, because the static initializer runs before
        // any constructor.
        cameraOn$delegate = new SerializedValueDelegate<>(PreferenceFlows.observeBoolean(prefs, "start_live_room_camera_on", false), 19, Boolean.FALSE).getPropertyDelegate(this, properties[0]);
        effectSelectMode = new EqualityNotifyingDelegate<>(49, Boolean.FALSE);
        // observeProfile(false) emits Optional values, and ProfileImageUrlMapper reduces each one
        // to an Optional holding the image URL.
        Observable profileStream = ProfileCache.INSTANCE.observeProfile(false).map(ProfileImageUrlMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(profileStream, "ProfileRepository.observ\u2026eImageUrl }\n            }");
        profileImageUrl$delegate = new SerializedCachedDelegate<>(profileStream, 203, null).getPropertyDelegate(this, properties[2]);
        makeRoomRunning = new EqualityNotifyingDelegate<>(145, Boolean.FALSE);
        title = new EqualityNotifyingDelegate<>(269, "");
        welcomeMessage = new EqualityNotifyingDelegate<>(296, "");
        selectedKeyword$delegate = new SerializedCachedDelegate<>(KeywordSelectionStore.observeSelectedKeyword(), 226, null).getPropertyDelegate(this, properties[6]);
        // The subject is created and stored before the followers delegate subscribes to it.
        BehaviorSubject subject = BehaviorSubject.createDefault(EmptyList.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDe\u2026(emptyList<FriendInfo>())");
        followersSubject = subject;
        privateRoomFollowers$delegate = new SubscribedDelegate<>(this.followersSubject, 201).subscribe(this, properties[7]);
        // Each flag emission is mapped by re-reading the live flag, and the third argument seeds
        // the delegate with the flag's current value.
        Observable buttonStream = RemoteFlags.featureFlagsStream.map(PrivateRoomButtonMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(buttonStream, "FirebaseRemoteConfigs.ob\u2026onDisplayed\n            }");
        privateRoomButtonDisplayed$delegate = new SerializedValueDelegate<>(buttonStream, 200, RemoteFlags.INSTANCE.isLivePrivateRoomButtonDisplayed()).getPropertyDelegate(this, properties[8]);
    }
    
    @NotNull
    public final String getTitle() {
        return (String) this.title.getValue(this, properties[4]);
    }

    @NotNull
    public final String getWelcomeMessage() {
        return (String) this.welcomeMessage.getValue(this, properties[5]);
    }

    public final void setMakeRoomRunning(boolean running) {
        this.makeRoomRunning.setValue(this, properties[3], running);
    }

    /**
     * This is an alias of getMakeRoomRunning and reads the same delegate.
     */
    public final boolean isMakeRoomRunning() {
        return getMakeRoomRunning();
    }

    /**
     * This is an alias of getEffectSelectMode.
     */
    public final boolean isEffectSelectMode() {
        return getEffectSelectMode();
    }

    public final String getProfileImageUrl() {
        // This getter is not marked NotNull, and its delegate was seeded with null.
        return (String) this.profileImageUrl$delegate.getValue(this, properties[2]);
    }

    public final LocalizedKeyword getSelectedKeyword() {
        // This getter is not marked NotNull either, and its delegate was also seeded with null.
        return (LocalizedKeyword) this.selectedKeyword$delegate.getValue(this, properties[6]);
    }

    public final boolean getPrivateRoomButtonDisplayed() {
        return (Boolean) this.privateRoomButtonDisplayed$delegate.getValue(this, properties[8]);
    }

    /**
     * Ignores the emitted value beyond a null check and re-reads the private room button flag from
     * RemoteFlags, so each feature flag emission refreshes the displayed state.
     */
    public static final class PrivateRoomButtonMapper<T, R> implements Function {
        public static final PrivateRoomButtonMapper instance = new PrivateRoomButtonMapper();
        
        @Override
        public Object apply(Object it) {
            if ((Boolean) it == null) { Intrinsics.throwJavaNpe(); throw null;}
            
            return RemoteFlags.INSTANCE.isLivePrivateRoomButtonDisplayed();
        }
    }
    
    /**
     * Turns an Optional profile into an Optional holding its image URL, or into Optional.EMPTY
     * when no profile is present.
     */
    public static final class ProfileImageUrlMapper<T, R> implements Function {
        public static final ProfileImageUrlMapper instance = new ProfileImageUrlMapper();
        
        @Override
        public Object apply(Object it) {
            Optional optional = (Optional) it;
            if (optional == null) { Intrinsics.throwJavaNpe(); throw null; }
            
            Object profile = optional.value;
            Optional result;
            if (profile != null) {
                result = Optional.Companion.of(((ProfileResponse) profile).getProfileImageUrl());
            } else {
                Optional.Factory companion = Optional.Companion;
                result = Optional.EMPTY;
            }
            return result; //mapping profileImageUrl from [ProfileAPI/Model][profileImageUrl]
        }
    }
}
