package app.live.room;

import android.content.Context;

/**
 * Builds a new BeautyEffectPresenter on every get(), using the context the wrapped provider
 * supplies at that moment.
 */
public final class ContextProvider implements r3.a.a {
    public final r3.a.a<Context> contextProvider;

    public ContextProvider(r3.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new BeautyEffectPresenter(context);
    }
}
