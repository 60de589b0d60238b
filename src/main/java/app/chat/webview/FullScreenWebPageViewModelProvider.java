package app.chat.webview;

import javax.inject.Provider;

/**
 * Builds a fresh FullScreenWebPageViewModel on each get(). InstanceHolder holds one shared
 * provider, created on first access to the holder class.
 */
public final class FullScreenWebPageViewModelProvider implements Provider {

    public static final class InstanceHolder {
        public static final FullScreenWebPageViewModelProvider INSTANCE = new FullScreenWebPageViewModelProvider();
    }

    @Override
    public Object get() {
        return new FullScreenWebPageViewModel();
    }
}
