package com.obbetra.bora.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.LengthCheckableEditText;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.login.LoginJobsTest;
import com.obbetra.bora.ui.login.SignUpActivity;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.notification.NotifyJobsTest;
import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;
import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

import app.ui.binding.ButtonTextBinding;
import app.ui.binding.HeaderListBinding;
import standin.server.StandInServer;

/** What MainActivity does after a room is left, on resume, after a sign-up and on a team link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityJobsTest {
    private static StandInServer server;

    /**
     * Phone.serve reuses the first server's port, so the app's API clients, built once, still
     * reach this class's server.
     */
    @BeforeClass
    public static void serve() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        // Only the referral test sets this property; clearing it after every test keeps that value
        // from reaching a later launch.
        System.clearProperty("bora.signin.id");
    }

    /** Taps the room card with this title, then leaves the room with back. */
    static void enterAndLeave(MainActivity activity, String title) {
        // The card is found by its visible text under the activity's window, so the title must be
        // a room shown on the main list.
        View card = Phone.findText(activity, title);
        Phone.tap(card);
        Phone.settle(3000);
        assertNotNull(MainActivity.liveRoomFragmentOf(activity));
        // Back alone does not leave the room; the OK in the dialog it opens does. The longer
        // settle afterwards lets the dialogs and prompts that follow a leave appear before the
        // caller checks for them.
        activity.onBackPressed();
        Phone.settle(500);
        Phone.chooseInDialog("OK");
        Phone.settle(1500);
    }

    @Test
    public void theFirstRoomLeftAfterASignUpBringsTheFollowRecommendation() {
        MainActivity activity = Phone.launch();
        // The sign-up comes after launch, so the room entered next is the first one left after a
        // sign-up, which is what the recommendation depends on.
        HostLogin.signUp("nia@example.test", "Nia");
        Phone.settle(1000);
        enterAndLeave(activity, "Speedrun practice");
        // The recommendation is a DialogFragment found by its tag; the test passes only if its
        // dialog shows the expected account's name.
        androidx.fragment.app.DialogFragment recommend = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BottomFollowRecommendDialogFragment");
        assertNotNull(Phone.findText(recommend.getDialog().getWindow().getDecorView(), "Leo"));
    }

    @Test
    public void theFifthRoomLeftBringsTheScheduledReviewPrompt() {
        MainActivity activity = Phone.launch();
        HostLogin.signUp("rae@example.test", "Rae");
        // the prompt was scheduled earlier (a gift sent after four rooms)
        activity.getReviewPreferences().preferences.edit().putLong("AppReview::appReviewPopupScheduledAt", 1L).apply();
        enterAndLeave(activity, "Speedrun practice");
        // One room left is not enough. After four more, five in all, the prompt has shown.
        assertFalse(promptShown());
        for (int i = 0; i < 4; i++) enterAndLeave(activity, "Speedrun practice");
        assertTrue(promptShown());
    }

    static boolean promptShown() {
        // Each dialog shown so far is searched, not only the latest one, because other dialogs may
        // open after the prompt.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (Phone.findText(dialog.getWindow().getDecorView(), "Are you enjoying the app?") != null) return true;
        }
        return false;
    }

    @Test
    public void aMemberIsAskedForCameraAndMicrophoneAndACancelClosesTheApp() {
        // Unlike Phone.launch, no permission is granted here and the member signs up before the
        // activity is built, so the resume asks for the camera and the microphone.
        HostLogin.signUp("ola@example.test", "Ola");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Phone.settle(1500);
        // MainActivity asks through a ResultReceiverActivity. Building that activity from the
        // started intent lets the test hand back the permission screen's result itself.
        Intent trampoline = shadowOf(activity).getNextStartedActivity();
        ResultReceiverActivity receiver = Robolectric.buildActivity(ResultReceiverActivity.class, trampoline).setup().get();
        Intent asked = shadowOf(receiver).getNextStartedActivityForResult().intent;
        assertEquals(PermissionRequestActivity.class.getName(), asked.getComponent().getClassName());
        // A cancelled permission request is what should finish MainActivity.
        shadowOf(receiver).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        Phone.settle(1000);
        assertTrue(activity.isFinishing());
    }

    /** The activity started last, started as the phone would. */
    static android.app.Activity next() {
        // getNextStartedActivity takes intents off the application's queue one at a time, so
        // successive calls walk a chain of started screens in order. A class name that cannot be
        // loaded fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewMemberIsOfferedTheReferralRewardAndReachesTheRedeemPage() {
        System.setProperty("bora.signin.id", "g-uma");
        MainActivity activity = Phone.launch();
        Phone.tap(activity.findViewById(R.id.action_button));
        Phone.settle(500);
        Phone.tap(((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment")).binding.googleLoginButton);
        Phone.settle(500);
        LoginJobsTest.handBack(next()); // Google's sign-in screen signs in the stand-in's account g-uma
        android.app.Activity trampoline = next();
        // The trampoline starts the sign-up for a result. The next call takes the other intent it
        // queued, so that intent cannot disturb later checks.
        Intent signUpIntent = shadowOf(trampoline).getNextStartedActivityForResult().intent;
        shadowOf(trampoline).getNextStartedActivity();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        Phone.settle(1000);
        // The sign-up screens run in order: the all row, continue, the info form, the region
        // choice and then the recommended followers. Each step settles before the next fragment is
        // looked up by its tag.
        Phone.tap(signUp.findViewById(R.id.all_row));
        Phone.settle(300);
        Phone.tap(signUp.findViewById(R.id.action_button));
        Phone.settle(1000);
        View form = signUp.getSupportFragmentManager().findFragmentByTag("signUpInfo").requireView();
        LengthCheckableEditText.setTextValue(form.findViewById(R.id.name_input), "Uma");
        ((RadioGroup) form.findViewById(R.id.gender_group)).check(R.id.female);
        LoginJobsTest.pickBirthDate(form, 1992, 3, 4);
        LoginJobsTest.saveAndConfirm(signUp, form);
        View region = signUp.getSupportFragmentManager().findFragmentByTag("regionSelection").requireView();
        Phone.tap(((ButtonTextBinding) DataBindingUtil.getBinding(region)).actionButton);
        Phone.settle(1500);
        View follow = signUp.getSupportFragmentManager().findFragmentByTag("recommendFollowers").requireView();
        Phone.tap(((HeaderListBinding) DataBindingUtil.getBinding(follow)).actionButton);
        Phone.settle(1500);
        assertTrue(signUp.isFinishing());
        // Robolectric does not deliver a finished activity's result on its own, so the sign-up's
        // result code is handed to the trampoline here.
        shadowOf(trampoline).receiveResult(signUpIntent, shadowOf(signUp).getResultCode(), null);
        Phone.settle(2000);

        // the sign-up's end offers the reward for a friend's code; redeeming opens the redeem page
        Phone.chooseInDialog("Redeem");
        Intent opened;
        // Other activities may be started after the sign-up. The loop skips them, and intents
        // without a component, until it reaches the referral page or the queue is empty, so the
        // assertion fails only if the page was never started.
        do opened = shadowOf(activity).getNextStartedActivity();
        while (opened != null && (opened.getComponent() == null
                || !ReferralWebViewActivity.class.getName().equals(opened.getComponent().getClassName())));
        assertNotNull(opened);
    }

    @Test
    public void aLinkToATeamThatIsGoneSaysSo() {
        // The member is signed up before the link is opened, so a logged-in app handles the link.
        HostLogin.signUp("tia@example.test", "Tia");
        NotifyJobsTest.launchAt("hakuna://team/987654");
        Phone.settle(1000);
        // The app's answer is checked only through the text of the latest toast.
        assertEquals("This team no longer exists.", ShadowToast.getTextOfLatestToast());
    }
}
