package com.obbetra.bora;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.obbetra.bora.ui.MainActivity;

import standin.server.StandInServer;

/**
 * Test helper: the server stand-in with its demo data, the app started from its launcher intent,
 * and the few touches the job tests need (settle the main looper while the app's network calls
 * run, find a view by its text, tap it).
 */
public final class Phone {
    private Phone() {}

    private static int port;

    /** Starts the server stand-in with its demo data and points the app at it (before App.onCreate). */
    public static StandInServer serve() throws Exception {
        // The app's API clients keep the address they were first built with, so each test class's
        // server takes the port the first one took.
        StandInServer server = StandInServer.start(port);
        port = server.port();
        server.seedDemo();
        server.setAppProperties();
        return server;
    }

    /**
     * The launcher activity, started the way the phone starts it. The phone has granted the camera
     * and the microphone (as sign-up asks), so a logged-in member is not asked again on resume.
     */
    public static MainActivity launch() {
        granted();
        standin.runner.ManifestProviders.start(RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle(1500);
        return activity;
    }

    /** The phone has granted the app the camera and the microphone. */
    public static void granted() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    /**
     * Logs out as the app does and waits until the logout has ended (at most 20 s), so that it
     * cannot land in the next test, after that test's login.
     */
    public static void logOut(android.content.Context context) {
        io.reactivex.observers.TestObserver<Void> done =
                com.obbetra.bora.common.login.LoginManager.INSTANCE.observeLogout(context).onErrorComplete().test();
        for (int i = 0; i < 200 && done.completions() == 0; i++) settle(100);
        settle(300);
    }

    /** Runs the main looper for about this long, so answers from the app's background threads arrive. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The first shown view under the activity's window whose text is this, or null. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view (or its clickable parent) as the runner does: refused when disabled or not on the screen. */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (!view.isEnabled() || !standin.runner.AppSession.onScreen(view)) throw new AssertionError("can't tap " + view);
        view.performClick();
    }

    /** Taps the item with this text in the newest dialog (the bottom-sheet choices). */
    public static void chooseInDialog(String item) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView view = findText(dialog.getWindow().getDecorView(), item);
        if (view == null) throw new AssertionError(item);
        if (view.getParent() instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            tap(view);
        }
        settle(800);
    }
}
