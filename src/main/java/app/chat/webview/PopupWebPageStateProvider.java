/*
 * Returns a new popup page state on each get; the nested holder keeps one shared provider, created
 * on the holder's first use.
 */
package app.chat.webview;

import javax.inject.Provider;

public final class PopupWebPageStateProvider implements Provider<PopupWebPageState> {

    @Override
    public PopupWebPageState get() {
        return new PopupWebPageState();
    }

    public static final class PopupWebPageStateProviderHolder {

        public static final PopupWebPageStateProvider instance = new PopupWebPageStateProvider();
    }
}
