/*
 * Holds the editable username, status and profile image URL as observable properties. Each one is
 * an EqualityNotifyingDelegate starting as an empty string and paired with the KProperty at the
 * same PROPERTIES index (0 username, 1 status, 2 profileImageUrl). The getters and setters ending
 * in 2 are aliases over the same delegates, so binding through either name changes one shared
 * value.
 */
package app.profile.premium;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserProfileState extends ObservableHost {

    public static final KProperty[] PROPERTIES = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileState.class), "username", "getUsername()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileState.class), "status", "getStatus()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileState.class), "profileImageUrl", "getProfileImageUrl()Ljava/lang/String;"))
    };
    /**
     * Each delegate must only be used with its own PROPERTIES entry, because the getters and
     * setters pass that entry on every call.
     */
    public final EqualityNotifyingDelegate usernameProperty = new app.rx.delegate.EqualityNotifyingDelegate<>(29, "");
    public final EqualityNotifyingDelegate statusProperty = new app.rx.delegate.EqualityNotifyingDelegate<>(29, "");
    public final EqualityNotifyingDelegate profileImageUrlProperty = new app.rx.delegate.EqualityNotifyingDelegate<>(203, "");

    public final String getUsername() {
        return (String) this.usernameProperty.getValue(this, PROPERTIES[0]);
    }

    public final void setUsername(String str) {
        this.usernameProperty.setValue(this, PROPERTIES[0], str);
    }

    public final String getStatus() {
        return (String) this.statusProperty.getValue(this, PROPERTIES[1]);
    }

    public final void setStatus(String str) {
        this.statusProperty.setValue(this, PROPERTIES[1], str);
    }

    /**
     * profileImageUrl has a setter but no getter in this class.
     */
    public final void setProfileImageUrl(String str) {
        this.profileImageUrlProperty.setValue(this, PROPERTIES[2], str);
    }

    // ModifyProfileBinding's names for the two text fields: username (285) and status (252).
    public final String getUsername2() {
        return getUsername();
    }

    /**
     * Writes the same delegate as setUsername, so the two setters can never hold different values.
     */
    public final void setUsername2(String str) {
        setUsername(str);
    }

    public final String getStatus2() {
        return getStatus();
    }

    /**
     * Like setStatus, it goes through statusProperty with PROPERTIES[1].
     */
    public final void setStatus2(String str) {
        setStatus(str);
    }
}
