/*
 * Injection provider that returns a new WebPageState on each get(); one stateless provider
 * instance is shared through SingletonHolder.
 */
package app.chat.webview;

import javax.inject.Provider;

public final class WebPageStateProvider implements Provider {
    @Override
    public Object get() {
        return new WebPageState();
    }

    public static final class SingletonHolder {
        public static final WebPageStateProvider INSTANCE = new WebPageStateProvider();
    }
}
