/*
 * Drives login, sign-up and the renewal of an expired session through the UI against one shared
 * local server. The provider account to sign in is set in the system property bora.signin.id
 * before the login starts. startNext turns the intent the current activity last started into a
 * real activity built by Robolectric, and handBack also returns that activity's result to its
 * caller, which is how the tests follow the login from screen to screen. The public static helpers
 * walk a new Google user up to the sign-up info form, fill in its birth date and save it, so other
 * test classes can reuse them. Assertions read LoginManager.INSTANCE and the server's state.
 */
package com.obbetra.bora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.HeaderListBinding;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.LengthCheckableEditText;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.common.login.LoginType;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;

import standin.server.StandInServer;
import standin.server.State;

/** Login, sign-up and session jobs, from the main frame's login button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobsTest {
    /**
     * Shared by all tests and set once in startServer; each test adds the users and links it
     * needs.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test logs out the way the app does, so the next test class starts logged out. */
    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        AccessToken.setCurrentAccessToken(null);
        // Google's client is signed out as well, since a Google sign-in in one test would
        // otherwise carry over into the next.
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        System.clearProperty("bora.signin.id");
    }

    /** The main frame's login button, then the Facebook button; the stand-in signs in this Facebook user. */
    static MainActivity loginWithFacebook(String facebookId) {
        // The property must be set before the login button is tapped, since it picks which
        // Facebook account the sign-in returns.
        System.setProperty("bora.signin.id", facebookId);
        MainActivity activity = Phone.launch();
        Phone.tap(activity.findViewById(R.id.action_button));
        Phone.settle(500);
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment");
        assertNotNull(login);
        Phone.tap(login.binding.facebookLoginButton);
        // The longer wait lets the provider sign-in and the server's login round trip finish
        // before callers assert.
        Phone.settle(2000);
        return activity;
    }

    @Test
    public void aSignedUpFacebookUserLogsIn() {
        State.User mina = server.state().addUser("mina", "Mina");
        server.state().link("facebook", "fb-mina", mina);
        loginWithFacebook("fb-mina");
        // The Facebook id is linked to an existing user, so the login ends logged in as that user
        // rather than in sign-up.
        assertTrue(LoginManager.INSTANCE.getLoggedIn());
        assertEquals(mina.hakunaId, LoginManager.INSTANCE.getHakunaId());
    }

    @Test
    public void aNewFacebookUserIsSentToSignUp() {
        MainActivity activity = loginWithFacebook("fb-new");
        // An unknown Facebook id leads through two started activities: the first one started from
        // the main screen, and the second one, sign-up, which opens on its terms fragment.
        SignUpActivity signUp = (SignUpActivity) startNext(startNext(activity));
        assertNotNull(signUp.getSupportFragmentManager().findFragmentByTag("termsAndConditions"));
    }

    /** A Google user the server does not know: login, then sign-up's terms, up to the info form. */
    public static SignUpActivity signUpFormOf(String googleId) {
        System.setProperty("bora.signin.id", googleId);
        MainActivity activity = Phone.launch();
        Phone.tap(activity.findViewById(R.id.action_button));
        Phone.settle(500);
        // Unlike Facebook, the Google button starts a separate sign-in activity; handBack below
        // builds it and delivers its result, and only then do the two hops to sign-up follow.
        Phone.tap(((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment")).binding.googleLoginButton);
        Phone.settle(500);
        handBack(startNext(activity)); // Google's sign-in screen answers
        SignUpActivity signUp = (SignUpActivity) startNext(startNext(activity));

        // terms: agree to all, then next
        signUp.findViewById(R.id.all_row).performClick();
        Phone.settle(200);
        signUp.findViewById(R.id.action_button).performClick();
        Phone.settle(1000);
        return signUp;
    }

    /** Picks this birth date (month from 1) in the form's date dialog. */
    public static void pickBirthDate(View form, int year, int month, int day) {
        form.findViewById(R.id.label_birth_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so a month given from 1 is lowered by one: 5
        // (May) becomes 4.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(200);
    }

    /** Saves the form and continues in its confirm dialog. */
    public static void saveAndConfirm(SignUpActivity signUp, View form) {
        form.findViewById(R.id.save_button).performClick();
        Phone.settle(500);
        // The confirm dialog is a child fragment of the signUpInfo fragment, so it is looked up in
        // that fragment's child manager, not in the activity's.
        SignUpInfoConfirmDialogFragment confirm = (SignUpInfoConfirmDialogFragment) signUp.getSupportFragmentManager()
                .findFragmentByTag("signUpInfo").getChildFragmentManager().findFragmentByTag("SignUpInfoConfirmDialogFragment");
        confirm.requireView().findViewById(R.id.continue_button).performClick();
        Phone.settle(3000);
    }

    @Test
    public void aNewGoogleUserSignsUpWithTheForm() {
        SignUpActivity signUp = signUpFormOf("g-nora");

        // the info form: Google gave no name, gender or birth date, so it cannot be saved yet
        View form = signUp.getSupportFragmentManager().findFragmentByTag("signUpInfo").requireView();
        Button save = form.findViewById(R.id.save_button);
        assertFalse(save.isEnabled());
        // A name of only spaces counts as blank, so even with gender and birth date set, save
        // stays disabled until a real name is typed.
        LengthCheckableEditText.setTextValue(form.findViewById(R.id.name_input), "   ");
        ((RadioGroup) form.findViewById(R.id.gender_group)).check(R.id.female);
        pickBirthDate(form, 1990, 5, 20);
        // The picked date is shown in the form's title view as year-month-day with two-digit month
        // and day, e.g. 1990, 5, 20 shows as 1990-05-20.
        assertEquals("1990-05-20", ((FormBinding) DataBindingUtil.getBinding(form)).titleView.getText().toString());
        assertFalse(save.isEnabled()); // a blank name
        LengthCheckableEditText.setTextValue(form.findViewById(R.id.name_input), "Nora Lee");
        Phone.settle(200);
        assertTrue(save.isEnabled());
        saveAndConfirm(signUp, form);

        // Saving and confirming creates the user on the server and links it to the Google id, with
        // the form's name and gender.
        State.User nora = server.state().linked("google", "g-nora");
        assertNotNull(nora);
        assertEquals("Nora Lee", nora.displayName);
        assertEquals("FEMALE", nora.gender);
        assertEquals(nora.hakunaId, LoginManager.INSTANCE.getHakunaId());

        // region: keep the own region (a phone that has not granted the camera and the microphone yet)
        Shadows.shadowOf(signUp.getApplication()).denyPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        View region = signUp.getSupportFragmentManager().findFragmentByTag("regionSelection").requireView();
        ((ButtonTextBinding) DataBindingUtil.getBinding(region)).actionButton.performClick();
        Phone.settle(1500);
        // sign-up ends asking for the camera and the microphone
        Activity receiver2 = startNext(signUp);
        Intent permissions = Shadows.shadowOf(receiver2).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), permissions.getComponent().getClassName());
        Shadows.shadowOf(receiver2).receiveResult(permissions, Activity.RESULT_OK, null);
        Phone.settle(1500);

        // then follow recommendations: follow the ones checked
        View follow = signUp.getSupportFragmentManager().findFragmentByTag("recommendFollowers").requireView();
        ((HeaderListBinding) DataBindingUtil.getBinding(follow)).actionButton.performClick();
        Phone.settle(1500);
        // Following the checked recommendations must give the new user at least one follow, after
        // which sign-up finishes.
        assertFalse(server.state().following(nora.userId).isEmpty());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void aChildSigningUpIsShownTheBlockedScreen() {
        SignUpActivity signUp = signUpFormOf("g-kid");
        View form = signUp.getSupportFragmentManager().findFragmentByTag("signUpInfo").requireView();
        LengthCheckableEditText.setTextValue(form.findViewById(R.id.name_input), "Kid");
        ((RadioGroup) form.findViewById(R.id.gender_group)).check(R.id.male);
        // January 1 of the year eight years ago, so the child has just turned 8 whatever today's
        // date is.
        pickBirthDate(form, java.time.LocalDate.now().getYear() - 8, 1, 1);
        saveAndConfirm(signUp, form);

        // A blocked child is never linked on the server, stays logged out, and sign-up finishes
        // into the blocked screen.
        assertNull(server.state().linked("google", "g-kid"));
        assertTrue(signUp.isFinishing());
        Activity blocked = startNext(signUp);
        assertTrue(blocked instanceof DeviceBlockedActivity);
        assertFalse(LoginManager.INSTANCE.getLoggedIn());
    }

    @Test
    public void anExpiredSessionLogsInAgainWithTheProvidersToken() {
        State.User rin = server.state().addUser("rin", "Rin");
        server.state().link("facebook", "fb-rin", rin);
        MainActivity activity = loginWithFacebook("fb-rin");
        String expired = LoginManager.INSTANCE.getToken();
        // The server stops accepting this token, so the next request fails and must be retried
        // with a fresh login.
        server.state().expireSession(expired);

        // Opening my page loads the profile, which hits the expired session; the app must log in
        // again with the Facebook token, giving a new session token for the same user.
        activity.findViewById(R.id.left_button).performClick(); // my page loads the profile
        Phone.settle(2000);
        assertNotEquals(expired, LoginManager.INSTANCE.getToken());
        assertEquals(rin, server.state().userByToken(LoginManager.INSTANCE.getToken()));
    }

    @Test
    public void aStoredEmailLoginLogsInAndLogsInAgainWithItsPassword() {
        State.User ema = server.state().addUser("ema", "Ema");
        server.state().link("email", "ema@example.com", ema);
        server.state().setPassword("ema@example.com", "secret-1");
        MainActivity activity = Phone.launch();
        // The email login is driven without the login screen: the provider emits its token,
        // LoginManager logs in with it, and errors are swallowed, so a failure shows only as a
        // failed assertion.
        LoginProvider email = new LoginType.Email("ema@example.com", "secret-1").createLoginProvider();
        email.observeExternalLogin(activity, activity.getSupportFragmentManager())
                .flatMapCompletable(token -> LoginManager.INSTANCE.login(activity, email, token))
                .subscribe(() -> { }, e -> { });
        Phone.settle(2000);
        assertEquals(ema.hakunaId, LoginManager.INSTANCE.getHakunaId());

        String expired = LoginManager.INSTANCE.getToken();
        server.state().expireSession(expired);
        // As with Facebook, loading my page meets the expired session; here the new login must
        // reuse the stored email and password.
        activity.findViewById(R.id.left_button).performClick();
        Phone.settle(2000);
        assertEquals(ema, server.state().userByToken(LoginManager.INSTANCE.getToken()));
    }

    /** Starts the activity this one has just started for a result, and hands its result back, as the phone would. */
    public static void handBack(Activity from) {
        Activity started = startNext(from);
        // The result code and data the started activity set are delivered to its caller together
        // with the intent that started it.
        Shadows.shadowOf(from).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(), Shadows.shadowOf(started).getResultIntent());
        Phone.settle(2000);
    }

    /** The activity this one has just started, started as the phone would. */
    static Activity startNext(Activity from) {
        // Fails the test at once when nothing was started, rather than with a NullPointerException
        // below.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
        // setup() takes the new activity through create, start and resume, with the intent it was
        // started with.
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        Phone.settle(1000);
        return started;
    }
}
