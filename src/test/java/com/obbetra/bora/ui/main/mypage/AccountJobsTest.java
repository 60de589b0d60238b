/*
 * Runs account jobs from my page, logout and deactivation, against the server held in MyPageTest's
 * static field, which this class starts and stops itself. The login, my page, tap and
 * next-activity steps come from MyPageTest's static helpers. After each test the session,
 * ProfileCache, the Facebook token and the sign-in id property are cleared, so a profile cached
 * here is not seen by the next test.
 */
package com.obbetra.bora.ui.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.AccessToken;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.login.SignUpActivity;

import app.feature.streams.ProfileCache;
import standin.server.State;

/** Account jobs from my page: log out, and deactivate the account from the legal menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept in MyPageTest's field because MyPageTest's helpers reach it there.
        MyPageTest.server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        MyPageTest.server.stop();
    }

    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        // Cleared with the session, as a profile cached while logged in would otherwise still be
        // there for the next test.
        ProfileCache.INSTANCE.clear();
        AccessToken.setCurrentAccessToken(null);
        System.clearProperty("bora.signin.id");
    }

    private static State state() {
        return MyPageTest.server.state();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheMainScreen() throws Exception {
        State.User mina = MyPageTest.logIn("mina");
        MainActivity activity = MyPageTest.openMyPage();
        MyPageTest.tap(activity, R.id.logout);
        // The positive button of the confirmation dialog; without it the logout does not happen.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive).performClick();
        Phone.settle(3000);

        assertFalse(LoginManager.INSTANCE.getLoggedIn());
        assertNotEquals(mina.hakunaId, LoginManager.INSTANCE.getHakunaId());
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
        // Logout starts a new main screen, and the old one is not finished by the logout itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDeactivatedAccountMustSignUpAgain() throws Exception {
        State.User kim = state().addUser("kim", "Kim");
        state().link("facebook", "fb-kim", kim);
        MyPageTest.logIn("kim");
        MainActivity activity = MyPageTest.openMyPage();
        MyPageTest.tap(activity, R.id.legal);
        LegalActivity legal = MyPageTest.next(activity, LegalActivity.class);
        MyPageTest.tap(legal, R.id.delete_account);
        DeactivateAccountActivity deactivate = MyPageTest.next(legal, DeactivateAccountActivity.class);
        // deactivation waits for all four agreements
        int[] rows = {R.id.agreement_privacy, R.id.agreement_dia_star, R.id.agreement_level, R.id.agreement_recover};
        // The check before each click proves the deactivate button stays disabled while fewer than
        // all four agreements are checked: 0, 1, 2 and 3 of 4.
        for (int row : rows) {
            assertFalse(deactivate.findViewById(R.id.subtitle_view).isEnabled());
            deactivate.findViewById(row).findViewById(R.id.check_box).performClick();
            Phone.settle(200);
        }
        MyPageTest.tap(deactivate, R.id.subtitle_view);
        Phone.settle(2000);
        assertFalse(LoginManager.INSTANCE.getLoggedIn());
        // Deactivation removes the Facebook link on the server, which the second login below
        // depends on.
        assertNull(state().linked("facebook", "fb-kim"));
        assertEquals(MainActivity.class.getName(), shadowOf(deactivate).getNextStartedActivity().getComponent().getClassName());

        // Facebook still knows kim, but the server no longer does: the login goes to sign-up
        System.setProperty("bora.signin.id", "fb-kim");
        MainActivity again = Phone.launch();
        again.findViewById(R.id.action_button).performClick();
        Phone.settle(500);
        ((LoginFragment) again.getSupportFragmentManager().findFragmentByTag("login_fragment")).binding.facebookLoginButton.performClick();
        Phone.settle(2000);
        assertFalse(LoginManager.INSTANCE.getLoggedIn());
        assertTrue(MyPageTest.next(again, SignUpActivity.class) != null);
    }
}
