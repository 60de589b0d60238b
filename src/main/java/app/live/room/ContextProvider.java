/*
 * Injection provider that builds a new BeautyEffectPresenter on every get, using the Context that
 * the wrapped provider supplies at that moment.
 */
package app.live.room;

import android.content.Context;

public final class ContextProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public ContextProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new BeautyEffectPresenter(context);
    }
}
