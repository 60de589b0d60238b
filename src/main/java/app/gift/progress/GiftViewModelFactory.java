/*
 * Provider that builds a fresh GiftViewModel on each get call. SingletonHolder keeps the one
 * shared factory, created when the holder class is first used.
 */
package app.gift.progress;

import javax.inject.Provider;

public final class GiftViewModelFactory implements Provider<GiftViewModel> {
    @Override
    public GiftViewModel get() {
        return new GiftViewModel();
    }

    public static final class SingletonHolder {
        public static final GiftViewModelFactory INSTANCE = new GiftViewModelFactory();
    }
}
