/*
 * Checks my page for a logged-in member against a StandInServer started once for the class: the
 * shown profile, a name edit saved on the server, the follower and blocked lists, and the referral
 * page. The static helpers are shared with LegalAndPhotoJobsTest, which sets server to its own
 * instance. logIn stores a session built from the server's state without the login screen,
 * openMyPage launches the app and opens my page, next builds a started activity after any
 * ResultReceiverActivity hops, and tap clicks and settles. Tests change server state directly and
 * read it back to see what the app sent.
 */
package com.obbetra.bora.ui.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.LinkedHashSet;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.google.GoogleLoginProvider;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.webview.ReferralWebViewActivity;

import app.device.JsonMapperHolder;
import app.feature.streams.ProfileCache;
import standin.server.LoginApiRoutes;
import standin.server.StandInServer;
import standin.server.State;

/** My page and what it opens, for a logged-in member of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyPageTest {
    /** The server stand-in of the running test class (TeamTest sets its own). */
    public static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs out as the app does, so the next test (in this sandbox) starts as a visitor. */
    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        ProfileCache.INSTANCE.clear();
    }

    /** Stores the session as the app does once a provider login has answered. */
    public static State.User logIn(String hakunaId) throws Exception {
        // newToken issues a token for this user, so the stored session carries a token the server
        // knows.
        State.User user = server.state().userByHakunaId(hakunaId);
        String json = LoginApiRoutes.loginResponse(server, user, server.state().newToken(user)).toString();
        // The JSON is parsed with the app's own mapper, so the response has the same shape the app
        // builds from a real login answer.
        LoginResponse response = JsonMapperHolder.getMapper().readValue(json, LoginResponse.class);
        LoginManager.INSTANCE.observeSetupLogin(RuntimeEnvironment.getApplication(), new GoogleLoginProvider(),
                response, LoginManager.Via.LOGIN).blockingAwait();
        // The server's State.User is returned so tests can read what the server holds for it, such
        // as displayName after an edit.
        return user;
    }

    public static MainActivity openMyPage() {
        MainActivity activity = Phone.launch();
        // On the main screen, left_button opens my page.
        activity.findViewById(R.id.left_button).performClick();
        Phone.settle(1500);
        return activity;
    }

    /** The activity the app started from this one, started in turn. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Each ResultReceiverActivity in the chain is built so that it starts its target, and that
        // started intent is read next. The loop stops at the first intent for another class, so it
        // follows any number of hops, including none.
        while (intent.getComponent().getClassName().equals(ResultReceiverActivity.class.getName())) {
            // the trampoline that hands a result back to the app's launcher; it starts the target
            Activity receiver = Robolectric.buildActivity(ResultReceiverActivity.class, intent).setup().get();
            intent = shadowOf(receiver).getNextStartedActivity();
        }
        // Fails if the chain ends at an activity other than the expected type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        Phone.settle(1500);
        return started;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Phone.settle(1000);
    }

    @Test
    public void myPageShowsTheServersProfile() throws Exception {
        logIn("mina");
        MainActivity activity = openMyPage();
        assertNotNull(Phone.findText(activity, "Mina"));
        assertNotNull(Phone.findText(activity, "mina"));
    }

    @Test
    public void anEditedNameIsSavedOnTheServer() throws Exception {
        State.User leo = logIn("leo");
        MainActivity activity = openMyPage();
        tap(activity, R.id.profile_edit);
        ModifyProfileActivity edit = next(activity, ModifyProfileActivity.class);
        // The name field is the input inside the lengthcheckableedittext_2 widget, and it starts
        // out holding the server's display name Leo.
        EditText name = edit.findViewById(R.id.lengthcheckableedittext_2).findViewById(R.id.input_field);
        assertEquals("Leo", name.getText().toString());
        name.setText("Leonardo");
        tap(edit, R.id.button_4);
        // The server updates the same State.User object that logIn returned, so the saved name can
        // be read from leo without another lookup.
        assertEquals("Leonardo", leo.displayName);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void followersAreListed() throws Exception {
        State.User ana = logIn("ana");
        // Leo's id is passed first and Ana's second, so Leo follows Ana and should be listed as
        // her follower.
        server.state().follow(server.state().userByHakunaId("leo").userId, ana.userId);
        MainActivity activity = openMyPage();
        tap(activity, R.id.follower);
        FriendListActivity followers = next(activity, FriendListActivity.class);
        assertNotNull(Phone.findText(followers, "Leo"));
    }

    @Test
    public void aBlockedUserIsListedAndGoneAfterUnblock() throws Exception {
        State.User mina = logIn("mina");
        State.User leo = server.state().userByHakunaId("leo");
        // The state's monitor is held while its shared blocks map is changed; computeIfAbsent
        // creates Mina's set the first time it is needed.
        synchronized (server.state()) {
            server.state().blocks.computeIfAbsent(mina.userId, k -> new LinkedHashSet<>()).add(leo.userId);
        }
        MainActivity activity = openMyPage();
        tap(activity, R.id.blocked_list);
        BlockedListActivity blocked = next(activity, BlockedListActivity.class);
        assertNotNull(Phone.findText(blocked, leo.displayName));
        assertTrue(blocked.findViewById(R.id.badge_image).isShown());
        assertFalse("rows, no empty text", blocked.findViewById(R.id.description_view).isShown() || blocked.findViewById(R.id.current_progress).isShown());
        // Tapping the badge asks whether to unblock, and the positive button confirms it;
        // afterwards Leo must be gone from Mina's set on the server.
        tap(blocked, R.id.badge_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive).performClick();
        Phone.settle(1000);
        assertFalse(server.state().blocks.get(mina.userId).contains(leo.userId));
    }

    @Test
    public void theReferralRowOpensTheInvitePage() throws Exception {
        logIn("ana");
        MainActivity activity = openMyPage();
        tap(activity, R.id.profile_name);
        ReferralWebViewActivity referral = next(activity, ReferralWebViewActivity.class);
        assertNotNull(Phone.findText(referral, "Invite friends"));
        android.webkit.WebView page = referral.findViewById(R.id.web_view);
        // The loaded URL is also the assertion message, so a failure shows what the page opened.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/referral/share"));
    }
}
