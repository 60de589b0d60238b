/*
 * Dagger factory whose get builds a new PremiumProfileViewModel on every call; Holder.INSTANCE is
 * a single shared factory, created when Holder is first used.
 */
package app.profile.premium;

import dagger.internal.Factory;

public final class PremiumProfileViewModelFactory implements Factory {

    @Override
    public Object get() {
        return new PremiumProfileViewModel();
    }

    public static final class Holder {
        public static final PremiumProfileViewModelFactory INSTANCE = new PremiumProfileViewModelFactory();
    }
}
