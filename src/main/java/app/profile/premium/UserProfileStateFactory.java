package app.profile.premium;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new UserProfileState on every get(). Nothing is cached or shared.
 */
public final class UserProfileStateFactory implements Factory {

    @Override
    public Object get() {
        return new UserProfileState();
    }

    public static final class Holder {
        public static final UserProfileStateFactory INSTANCE = new UserProfileStateFactory();
    }
}
