package com.obbetra.bora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import com.facebook.AccessToken;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;

import standin.server.StandInServer;
import standin.server.State;

/** Login, sign-up and session jobs, from the main frame's login button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The main frame's login button, then the Facebook button, signed in to Facebook as this user. */
    static MainActivity loginWithFacebook(String facebookId) {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-" + facebookId, "app", facebookId));
        MainActivity activity = Phone.launch();
        activity.findViewById(R.id.action_button).performClick();
        Phone.settle(500);
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment");
        assertNotNull(login);
        login.binding.facebookLoginButton.performClick();
        Phone.settle(2000);
        return activity;
    }

    @Test
    public void aSignedUpFacebookUserLogsIn() {
        State.User mina = server.state().addUser("mina", "Mina");
        server.state().link("facebook", "fb-mina", mina);
        loginWithFacebook("fb-mina");
        assertTrue(LoginManager.INSTANCE.getLoggedIn());
        assertEquals(mina.hakunaId, LoginManager.INSTANCE.getHakunaId());
    }

    @Test
    public void aNewFacebookUserIsSentToSignUp() {
        MainActivity activity = loginWithFacebook("fb-new");
        SignUpActivity signUp = (SignUpActivity) startNext(startNext(activity));
        assertNotNull(signUp.getSupportFragmentManager().findFragmentByTag("termsAndConditions"));
    }

    /** The activity this one has just started, started as the phone would. */
    static Activity startNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        Phone.settle(1000);
        return started;
    }
}
