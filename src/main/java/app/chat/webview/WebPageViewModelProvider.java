package app.chat.webview;

import javax.inject.Provider;

/**
 * Builds a fresh WebPageViewModel on each get(). InstanceHolder holds one shared provider, created
 * on first access to the holder class.
 */
public final class WebPageViewModelProvider implements Provider {

    public static final class InstanceHolder {
        public static final WebPageViewModelProvider INSTANCE = new WebPageViewModelProvider();
    }

    @Override
    public Object get() {
        return new WebPageViewModel();
    }
}
