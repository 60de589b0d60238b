/*
 * Logs a member in before the app starts under the runner. It signs a user up over HTTP with a
 * POST to the server's signup/google route, then stores the returned LoginResponse through
 * LoginManager just as after a real login.
 */
package com.obbetra.bora.ui.main.mypage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.google.GoogleLoginProvider;

import app.device.JsonMapperHolder;
import standin.runner.AppSession;

/**
 * The start runner's session for a member: before the launcher starts, a Google account signs up
 * on the server stand-in and the app stores the session as it does after a login
 * (-Dbora.session=com.obbetra.bora.ui.main.mypage.LoggedInSession; -Dbora.user=NAME).
 */
public class LoggedInSession extends AppSession {
    @Before
    public void logIn() throws Exception {
        // The name comes from the bora.user property and defaults to Tester; it serves as both the
        // googleId and the display name in the JSON body.
        String name = System.getProperty("bora.user", "Tester");
        String body = "{\"googleId\":\"" + name + "\",\"accessToken\":\"runner\",\"displayName\":\"" + name
                + "\",\"birthYear\":1990,\"gender\":\"FEMALE\",\"countryCode\":\"KR\"}";
        // bora.api.url is joined directly to signup/google, so it has to end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bora.api.url") + "signup/google").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        LoginResponse response;
        try (InputStream in = c.getInputStream()) {
            response = JsonMapperHolder.getMapper().readValue(in, LoginResponse.class);
        }
        // blockingAwait holds the setup until the session is stored, so the launcher starts as a
        // logged-in member.
        LoginManager.INSTANCE.observeSetupLogin(RuntimeEnvironment.getApplication(), new GoogleLoginProvider(),
                response, LoginManager.Via.LOGIN).blockingAwait();
    }
}
