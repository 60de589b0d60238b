/*
 * Returns a new referral page view model on each get; the nested holder keeps one shared provider
 * instance, created on the holder's first use.
 */
package app.chat.webview;

import javax.inject.Provider;

public final class WebPageViewModelProvider2 implements Provider<WebPageViewModel2> {

    @Override
    public WebPageViewModel2 get() {
        return new WebPageViewModel2();
    }

    public static final class WebPageViewModelProviderHolder {

        public static final WebPageViewModelProvider2 instance = new WebPageViewModelProvider2();
    }
}
