package com.obbetra.bora.ui.main.start;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.AdditionalSignUpInfo;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.email.EmailLoginProvider;

/**
 * Signs a new email account up on the server stand-in and sets the app's session up from it, as
 * the app's email login does (EmailLoginProvider, then LoginManager.observeSetupLogin). The login
 * screen itself is another job's; the host jobs start from a logged-in user.
 */
public final class HostLogin {
    private HostLogin() {}

    public static void signUp(String email, String displayName) {
        EmailLoginProvider provider = new EmailLoginProvider(email, "secret-1");
        LoginResponse response = provider.observeSignUp(
                new EmailLoginProvider.ExternalLoginToken(email, "secret-1"),
                new AdditionalSignUpInfo(displayName, 1990, 1, 1, "FEMALE", null)).blockingGet();
        LoginManager.INSTANCE.observeSetupLogin(App.instance, provider, response, LoginManager.Via.SIGN_UP).blockingAwait();
    }
}
