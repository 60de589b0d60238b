/*
 * Drives the app under Robolectric with a paused main looper against a StandInServer started once
 * for the class. It covers the legal pages, a legal deep link, the camera-and-microphone request,
 * and choosing a profile photo from my page and from the sign-up form. Assigning the server to
 * MyPageTest.server lets MyPageTest's helpers (logIn, openMyPage, tap, next) act on this class's
 * server. Screens started for a result go through ResultReceiverActivity: forwarded builds that
 * receiver and returns the intent it starts, and tests later hand results back to that same
 * receiver instance. Each test ends logged out with ProfileCache cleared, so no user carries over.
 */
package com.obbetra.bora.ui.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import java.io.File;
import java.io.FileOutputStream;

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

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.base.widget.LengthCheckableEditText;
import com.obbetra.bora.ui.login.EditImageActivity;
import com.obbetra.bora.ui.login.LoginJobsTest;
import com.obbetra.bora.ui.login.SignUpActivity;
import com.obbetra.bora.ui.notification.NotifyJobsTest;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;
import com.obbetra.bora.ui.webview.SimpleWebViewActivity;

import app.feature.streams.ProfileCache;
import app.permission.PermissionChecker;
import io.reactivex.observers.TestObserver;
import standin.server.StandInServer;
import standin.server.State;

/** Legal pages from my page and their deep links; the camera/microphone request; the profile-photo crop screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LegalAndPhotoJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
        // MyPageTest.logIn and the other MyPageTest helpers read MyPageTest.server, so it must
        // point at this server before any test calls them.
        MyPageTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        // Clearing ProfileCache together with the logout keeps a profile loaded for one test's
        // user from showing in the next test.
        ProfileCache.INSTANCE.clear();
    }

    /** The activity started (for a result, through the app's trampoline) by this one, and the trampoline. */
    private static Intent forwarded(Activity from, Activity[] receiver) {
        // Started intents are taken in order, and ones with no component are skipped. The first
        // explicit one must target ResultReceiverActivity, or assertEquals fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity(); // what a trampoline passed on
        assertEquals(ResultReceiverActivity.class.getName(), intent.getComponent().getClassName());
        // The receiver is kept in receiver[0] because it is the activity that starts the target
        // for a result, so the caller must later deliver that result with receiveResult on this
        // same instance.
        receiver[0] = Robolectric.buildActivity(ResultReceiverActivity.class, intent).setup().get();
        // Returns the target screen's intent as the receiver started it for a result, without
        // building the target itself.
        return shadowOf(receiver[0]).getNextStartedActivityForResult().intent;
    }

    @Test
    public void theLegalRowOpensThePrivacyPolicyPage() throws Exception {
        MyPageTest.logIn("mina");
        MainActivity main = MyPageTest.openMyPage();
        MyPageTest.tap(main, R.id.legal);
        // next follows any ResultReceiverActivity hop the row's start goes through and builds the
        // LegalActivity at its end.
        LegalActivity legal = MyPageTest.next(main, LegalActivity.class);
        assertFalse("the JASRAC form is for Japan only", legal.findViewById(R.id.menu_jasrac).isShown());
        MyPageTest.tap(legal, R.id.menu_pp);
        SimpleWebViewActivity page = MyPageTest.next(legal, SimpleWebViewActivity.class);
        assertNotNull(Phone.findText(page, "Privacy policy"));
        WebView web = page.findViewById(R.id.web_view);
        // The loaded URL is also the assertion message, so a failure shows what was loaded; only
        // the path part is checked, not the host.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/privacy-policy"));
    }

    @Test
    public void aLegalDeepLinkOpensTheTermsPage() throws Exception {
        SimpleWebViewActivity page = NotifyJobsTest.follow(
                NotifyJobsTest.launchAt("hakuna://legal/terms-of-use"), SimpleWebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/terms-of-service"));
    }

    @Test
    public void cameraAndMicrophoneAreAskedForAndADenialPointsToTheSettings() {
        MainActivity main = Phone.launch();
        // Both permissions are denied in the shadow application before the request, so the checker
        // has to go through its request screen, which forwarded then picks up.
        shadowOf(main.getApplication()).denyPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // what sign-up asks for at its end
        TestObserver<Void> result = PermissionChecker.INSTANCE.requestPermission(main, PermissionChecker.cameraAudioRequest).test();
        // test() subscribes at once and keeps the Completable's outcome for the final
        // assertComplete.
        Phone.settle(500);
        Activity[] receiver = new Activity[1];
        Intent request = forwarded(main, receiver);
        // The request screen is built here from the forwarded intent rather than by the app, so
        // its result has to be passed back to receiver[0] by hand at the end.
        PermissionRequestActivity screen = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        Phone.settle(500);
        screen.findViewById(R.id.action_button).performClick();
        Phone.settle(500);
        // getLastRequestedPermission holds what the screen passed to requestPermissions after the
        // action button was clicked; exactly two names are expected.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);

        // denied: a dialog offers the app settings and the screen stays
        screen.onRequestPermissionsResult(1, asked, new int[] {-1, -1});
        // The -1 values passed above are PackageManager.PERMISSION_DENIED for each requested name,
        // and the 0 values further down are PERMISSION_GRANTED.
        Phone.settle(500);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        // granted (in the settings): the screen ends with OK and the request completes
        shadowOf(screen.getApplication()).grantPermissions(asked);
        // Granting in the shadow application first makes any later permission check agree with the
        // 0 results passed to the callback.
        screen.onRequestPermissionsResult(1, asked, new int[] {0, 0});
        Phone.settle(500);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not route the result of a separately built activity, so RESULT_OK goes
        // to receiver[0] with the original request intent; only then can the Completable complete.
        shadowOf(receiver[0]).receiveResult(request, Activity.RESULT_OK, null);
        Phone.settle(500);
        result.assertComplete();
    }

    @Test
    public void aPickedPhotoIsCroppedAndBecomesTheProfileImage() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        MainActivity main = MyPageTest.openMyPage();
        MyPageTest.tap(main, R.id.profile_edit);
        ModifyProfileActivity edit = MyPageTest.next(main, ModifyProfileActivity.class);
        MyPageTest.tap(edit, R.id.camera_button);

        pickAndCrop(edit);

        // button_4 saves the edit, and the picked and cropped photo must be uploaded with it.
        MyPageTest.tap(edit, R.id.button_4);
        Phone.settle(1000);
        assertNotNull(ana.profileImage);
        // The upload- prefix shows that the saved profile image went through the upload, and the
        // next line shows that the server holds non-empty bytes for it.
        assertTrue(ana.profileImage, ana.profileImage.startsWith("upload-"));
        assertTrue(server.state().image(ana.profileImage).length > 0);
        assertTrue(edit.isFinishing());
    }

    /** The gallery hands back a picture, and the crop screen the app starts hands back its crop. */
    private static void pickAndCrop(Activity host) throws Exception {
        // One array serves both requests: each forwarded call replaces receiver[0] with the
        // receiver for that request.
        Activity[] receiver = new Activity[1];
        Intent pick = forwarded(host, receiver);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40 by 30 PNG is written to the host's cache directory, so the file URI returned
        // below points at a picture the app can read.
        File file = new File(host.getCacheDir(), "gallery.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The picked file comes back as the result data's URI, delivered to the receiver that
        // started the pick.
        shadowOf(receiver[0]).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Phone.settle(500);

        // Handling the picture makes the app start the crop screen, again through
        // ResultReceiverActivity, so forwarded is used a second time.
        Intent crop = forwarded(host, receiver);
        EditImageActivity cropper = Robolectric.buildActivity(EditImageActivity.class, crop).setup().get();
        Phone.settle(500);
        // ok_button must finish the cropper with RESULT_OK; its result intent is then handed to
        // the crop request's receiver, since the cropper was built outside the app's own start.
        MyPageTest.tap(cropper, R.id.ok_button);
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(receiver[0]).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Phone.settle(500);
    }

    @Test
    public void aPhotoChosenOnTheSignUpFormIsUploadedWithTheSignUp() throws Exception {
        // signUpFormOf opens the sign-up form for the Google id g-photo, and the name, gender and
        // birth date are filled in before the photo so that the form can be saved.
        SignUpActivity signUp = LoginJobsTest.signUpFormOf("g-photo");
        // The form's views belong to the fragment tagged signUpInfo, so they are looked up through
        // its view.
        View form = signUp.getSupportFragmentManager().findFragmentByTag("signUpInfo").requireView();
        LengthCheckableEditText.setTextValue(form.findViewById(R.id.name_input), "Pia");
        ((RadioGroup) form.findViewById(R.id.gender_group)).check(R.id.female);
        LoginJobsTest.pickBirthDate(form, 1995, 3, 4);
        // select_image starts the same pick-and-crop flow as the camera button on my page, this
        // time with SignUpActivity as the host.
        form.findViewById(R.id.select_image).performClick();
        Phone.settle(500);
        pickAndCrop(signUp);
        LoginJobsTest.saveAndConfirm(signUp, form);

        // The new account is found by its Google link g-photo, because the sign-up itself created
        // it.
        State.User pia = server.state().linked("google", "g-photo");
        assertNotNull(pia);
        assertNotNull(pia.profileImage);
        assertTrue(server.state().image(pia.profileImage).length > 0);
    }
}
