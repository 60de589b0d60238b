package standin.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start runner's phone: Robolectric boots the app (its Application's onCreate), starts the
 * launcher activity from the package manager's launch intent, then reads actions from standard
 * input, one a line, and after each prints the screen as text and writes it as a PNG
 * (-Dbora.screens, default target/screens; skipped quietly where native graphics is missing):
 * <pre>
 *   tap &lt;id-or-text&gt;     type &lt;id&gt; &lt;text&gt;     back     wait &lt;ms&gt;     screen     quit
 *   push &lt;key=value ...&gt;     notice &lt;title&gt;     call ringing|offhook|idle     home
 * </pre>
 * Activities the app starts are started in turn; a finished one is closed and its result handed back.
 * As a phone, it also runs the jobs the app schedules and the services it starts (see {@link #phone()}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ScheduledJobs.class, PlayServices.class, PhoneAudio.class, ImageMemory.class},
        instrumentedPackages = "com.facebook.imagepipeline.core")
public class AppSession {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private int step;
    private int toasts;

    /** The intent that starts the app: the launcher intent of the package manager. */
    protected Intent launchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Intent launch = launchIntent(app);
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        ManifestProviders.start(app);
        // a member who starts logged in granted the camera and the microphone at sign-up (-Dbora.granted=false: not yet)
        if (com.obbetra.bora.common.login.LoginManager.INSTANCE.getLoggedIn() && !"false".equals(System.getProperty("bora.granted"))) {
            shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        }
        guarded(() -> start(launch, -1));
        settle(500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String cmd = line.split("\\s+", 2)[0];
            if (cmd.equals("quit")) break;
            System.out.println("> " + line);
            final String arg = line.substring(cmd.length()).trim();
            guarded(() -> {
                if (away && !cmd.matches("push|notice|call|wait|screen|home")) throw new IllegalStateException("the app is in the background (a notice's tap brings it back)");
                switch (cmd) {
                    case "tap": tap(arg.replace("\"", "")); break;
                    case "type": {
                        // type <id> <text>, or type "<hint or text with spaces>" <text>
                        int split = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.indexOf(' ');
                        if (split <= 0 || split >= arg.length()) throw new IllegalArgumentException("type <id> <text>");
                        type(arg.substring(0, split).replace("\"", ""), arg.substring(split).trim());
                        break;
                    }
                    case "longtap": longTap(arg.replace("\"", "")); break;
                    case "scroll": { // the user swipes its list or scroll view until the view shows
                        View v = find(arg.replace("\"", ""));
                        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                        break;
                    }
                    case "allow": case "deny": answerPermissions(cmd.equals("allow")); break;
                    case "back": back(); break;
                    case "wait": settle(Long.parseLong(arg)); break;
                    case "screen": break;
                    case "push": push(arg); break;
                    case "notice": notice(arg); break;
                    case "call": call(arg); break;
                    case "home": home(); break;
                    default: throw new IllegalArgumentException("unknown action (tap, type, scroll, back, wait, screen, push, notice, call, home, quit)");
                }
            });
            settle(500);
            show();
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
        }
        while (!stack.isEmpty()) guarded(() -> close(stack.size() - 1));
    }

    /** The phone reports the memory of a usual phone (4 GB, 2 GB free), as Robolectric's phone reports none. */
    @org.junit.Before
    public void usualMemory() {
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 2L << 30;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private interface Action {
        void run() throws Exception;
    }

    /** Runs an action; an error in it or in the app is printed and the session goes on. */
    private static void guarded(Action action) {
        try {
            action.run();
        } catch (Throwable t) {
            System.out.println("error: " + t);
            StackTraceElement[] trace = t.getStackTrace();
            for (int i = 0; i < Math.min(8, trace.length); i++) System.out.println("    at " + trace[i]);
            if (t.getCause() != null) System.out.println("  caused by: " + t.getCause());
        }
    }

    // ---- activities

    private void start(Intent intent, int requestCode) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null && intent.resolveActivity(context.getPackageManager()) != null) {
            component = intent.resolveActivity(context.getPackageManager());
        }
        Class<?> type = null;
        if (component != null && component.getPackageName().equals(context.getPackageName())) {
            try {
                type = Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("(activity " + component.getClassName() + " is not in the build)");
                return;
            }
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            // what the other app is handed (a chooser's own intent), e.g. a mail's subject and text
            Intent handed = intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            Bundle extras = handed.getExtras();
            System.out.println("(started outside the app: " + intent + (extras == null ? "" : " " + extras.keySet().stream()
                    .map(key -> key + "=" + (extras.get(key) instanceof String[] ? String.join(" ", (String[]) extras.get(key)) : extras.get(key))).collect(java.util.stream.Collectors.joining(", ", "{", "}"))) + ")");
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.size() - 1);
        } else {
            int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
            try {
                launchMode = context.getPackageManager().getActivityInfo(component, 0).launchMode;
            } catch (PackageManager.NameNotFoundException e) {
                // not in the manifest: standard
            }
            int existing = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).controller.get().getClass() == type) existing = i;
            boolean top = existing >= 0 && existing == stack.size() - 1;
            if (existing >= 0 && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || top && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
                // the running one gets the intent, and what stood above it closes
                while (stack.size() - 1 > existing) close(stack.size() - 1);
                Entry e = stack.get(existing);
                e.controller.newIntent(intent);
                if (!top || away) e.controller.restart().resume();
                away = false;
                return;
            }
        }
        if (!stack.isEmpty() && !away) {
            Entry top = stack.get(stack.size() - 1);
            top.controller.pause();
            top.controller.stop();
        }
        away = false;
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type, intent);
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
    }

    /** Takes the activity at this place off the stack and destroys it (those under the top are stopped already). */
    private void close(int index) {
        Entry e = stack.remove(index);
        if (index == stack.size() && !away) {
            e.controller.pause().stop().destroy();
        } else {
            e.controller.destroy();
        }
    }

    /** Starts what the app asked to start, closes what it finished. */
    private void followActivities() throws Exception {
        // Every start is logged twice (plain and for-result): take the for-result one, drop the other.
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult started =
                    shadowOf(stack.get(stack.size() - 1).controller.get()).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                start(started.intent, started.requestCode);
                return;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry done = stack.get(i);
            if (!done.controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            close(i);
            if (wasTop && !stack.isEmpty()) {
                Entry back = stack.get(stack.size() - 1);
                Activity finished = done.controller.get();
                if (done.requestCode >= 0) {
                    shadowOf(back.controller.get()).receiveResult(done.intent,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                back.controller.restart().resume();
            }
        }
    }

    /** Lets the app run for ms of its clock (and about as long in real time, for network answers). */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            followActivities();
            phone();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        followActivities();
    }

    // ---- the screen

    /**
     * The windows on screen, bottom first: the top activity's window and its dialogs and popups
     * (windows of activities under it are left out).
     */
    private List<View> roots() {
        java.util.Set<Object> hidden = new java.util.HashSet<>();
        for (int i = 0; i < stack.size() - 1; i++) {
            Object token = stack.get(i).controller.get().getWindow().getAttributes().token;
            if (token != null) hidden.add(token);
        }
        List<View> out = new ArrayList<>();
        for (View v : allRoots()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams && hidden.contains(((WindowManager.LayoutParams) lp).token)) continue;
            out.add(v);
        }
        // an activity's window lies under its dialogs, also under one shown before the window was added
        out.sort(java.util.Comparator.comparing(v -> !(v.getLayoutParams() instanceof WindowManager.LayoutParams)
                || ((WindowManager.LayoutParams) v.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return out;
    }

    /** Every window on screen, bottom first. */
    @SuppressWarnings("unchecked")
    static List<View> allRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v.getVisibility() == View.VISIBLE && v.getWindowVisibility() == View.VISIBLE) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void show() {
        step++;
        StringBuilder out = new StringBuilder();
        String top = stack.isEmpty() ? "(none)" : stack.get(stack.size() - 1).controller.get().getClass().getName();
        out.append("== screen ").append(step).append(": ").append(top).append('\n');
        if (away) out.append("-- the phone shows its home screen (the app is in the background)\n");
        for (View root : away ? new ArrayList<View>() : roots()) {
            out.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, 1, out);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("-- toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        notices(out);
        permissionPrompt(out);
        System.out.print(out);
        if (!away) png();
        System.out.println("==");
        System.out.flush();
    }

    private static void describe(View v, int depth, StringBuilder out) {
        if (!v.isShown()) return;
        String id = idName(v);
        StringBuilder line = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText() != null && t.getText().length() > 0) {
                line.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
            } else if (t.getHint() != null) {
                line.append(" hint=\"").append(t.getHint()).append('"');
            }
        }
        if (v.getContentDescription() != null) line.append(" desc=\"").append(v.getContentDescription()).append('"');
        if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (!v.isEnabled()) line.append(" [disabled]");
        if (!onScreen(v)) line.append(" [off screen]");
        if (v.isSelected()) line.append(" [selected]");
        if (v.isFocused() && v instanceof EditText) line.append(" [focused]");
        if (v.isClickable()) line.append(" [clickable]");
        boolean group = v instanceof ViewGroup;
        boolean worth = id != null || line.length() > 0 || !group;
        int childDepth = depth;
        if (worth) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            out.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (group) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), childDepth, out);
        }
    }

    /** The screen as a PNG: each window drawn over the ones below it; nothing if graphics can't. */
    private void png() {
        try {
            List<View> roots = roots();
            if (roots.isEmpty()) return;
            View base = roots.get(0);
            int w = base.getWidth(), h = base.getHeight();
            if (w <= 0 || h <= 0) return;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            for (View root : roots) {
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                if (root != base && lp instanceof WindowManager.LayoutParams
                        && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
                }
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                if (root != base && at[0] == 0 && at[1] == 0) {
                    at[0] = (w - root.getWidth()) / 2;
                    at[1] = (h - root.getHeight()) / 2;
                }
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            File dir = new File(System.getProperty("bora.screens", "target/screens"));
            dir.mkdirs();
            File file = new File(dir, String.format("screen-%03d.png", step));
            try (FileOutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("png: " + file.getPath());
        } catch (Throwable ignored) {
            // no native graphics here: text only
        }
    }

    // ---- actions

    /** The visible view whose id name, text or description is the key; the topmost window first. */
    private View find(String key) {
        List<View> roots = roots();
        // a view on the screen first, then one the screen text marks [off screen]
        for (int round = 0; round < 2; round++) {
            onScreenOnly = round == 0;
            for (int pass = 0; pass < 3; pass++) {
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View found = find(roots.get(i), key, pass);
                    if (found != null) return found;
                }
            }
        }
        onScreenOnly = false;
        int inside = key.indexOf('>');
        if (inside > 0) {
            // outer>inner: a view inside another (or beside it, e.g. a row's text), for rows that repeat the same ids
            for (View outer = find(key.substring(0, inside)); outer != null;
                    outer = outer.getParent() instanceof View ? (View) outer.getParent() : null) {
                for (int pass = 0; pass < 3; pass++) {
                    View found = find(outer, key.substring(inside + 1), pass);
                    if (found != null) return found;
                }
            }
        }
        throw new IllegalArgumentException("no visible view \"" + key + "\"");
    }

    private static boolean onScreenOnly;

    private static View find(View v, String key, int pass) {
        if (!v.isShown()) return null;
        int match = onScreenOnly && !onScreen(v) ? -1 : pass; // -1 matches nothing here; its children are still searched
        if (match == 0 && key.equals(idName(v))) return v;
        if (match == 1 && v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (match == 2 && (v.getContentDescription() != null && key.equalsIgnoreCase(v.getContentDescription().toString())
                || v instanceof TextView && ((TextView) v).getHint() != null && key.equalsIgnoreCase(((TextView) v).getHint().toString()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), key, pass);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void tap(String key) {
        View v = find(key);
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target == null || !target.isClickable()) target = v;
        if (!target.isEnabled()) throw new IllegalStateException("\"" + key + "\" is disabled");
        if (!onScreen(target)) throw new IllegalStateException("\"" + key + "\" has no size on the screen or lies outside the window");
        notUnderDialog(target, key);
        if (target instanceof AbsListView && target != v) tapRow((AbsListView) target, v);
        else target.performClick();
    }

    /** A tap on a row of a list (the year list of a date picker): the list's item click for that row. */
    private static void tapRow(AbsListView list, View inside) {
        View row = inside;
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private ShadowActivity.PermissionsRequest answeredPermissions;

    /** The system's permission prompt that the top activity raised, while it is unanswered. */
    private ShadowActivity.PermissionsRequest permissionPrompt(StringBuilder out) {
        if (stack.isEmpty()) return null;
        ShadowActivity.PermissionsRequest asked = shadowOf(stack.get(stack.size() - 1).controller.get()).getLastRequestedPermission();
        if (asked == null || asked == answeredPermissions) return null;
        if (out != null) out.append("-- the system asks to allow ").append(String.join(", ", asked.requestedPermissions)).append(" (allow / deny)\n");
        return asked;
    }

    /** allow / deny: the user's answer to the system's permission prompt. */
    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = permissionPrompt(null);
        if (asked == null) throw new IllegalStateException("no permission prompt");
        answeredPermissions = asked;
        Activity top = stack.get(stack.size() - 1).controller.get();
        if (allow) shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** A view in a window under a dialog can't be touched: the dialog's window takes every touch. */
    private void notUnderDialog(View v, String key) {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        int passThrough = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        if (v.getRootView() != top && top.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) top.getLayoutParams()).flags & passThrough) == 0) {
            throw new IllegalStateException("\"" + key + "\" lies under a dialog");
        }
    }

    /** A long press: the view, or the nearest one around it that takes long clicks (a list row). */
    private void longTap(String key) {
        View target = find(key);
        notUnderDialog(target, key);
        while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (!target.performLongClick()) throw new IllegalStateException("\"" + key + "\" takes no long press");
    }

    /** Whether some of the view shows in its window: it has a size and is not clipped away or outside. */
    public static boolean onScreen(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private void type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("\"" + key + "\" is not a text field");
        notUnderDialog(v, key);
        EditText field = (EditText) v;
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
    }

    private void back() {
        List<View> roots = roots();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top != null && !stack.isEmpty() && top != stack.get(stack.size() - 1).controller.get().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.get().onBackPressed();
        }
    }

    // ---- the phone's part: scheduled jobs, started services, pushes, notices and calls

    private final java.util.Map<Class<?>, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private final java.util.Set<Integer> noticesShown = new java.util.HashSet<>();

    /** What the phone does on its own between a user's actions: runs due jobs and starts and stops services. */
    private void phone() throws Exception {
        ScheduledJobs.run();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) startService(started);
        Intent stopped;
        while ((stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(classOf(stopped));
            if (running != null) running.destroy();
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Creates the service once and hands it the start, as the phone does for startService and startForegroundService. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<?> type = classOf(intent);
        if (type == null || !Service.class.isAssignableFrom(type)) return;
        ServiceController<? extends Service> service = services.get(type);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) type, intent).create();
            services.put(type, service);
        }
        service.withIntent(intent).startCommand(0, services.size());
        if (shadowOf(service.get()).isStoppedBySelf()) services.remove(type).destroy();
    }

    /** push key=value ...: a push message, handed to the app's messaging service as Firebase Messaging does (on its own thread). */
    @SuppressWarnings("unchecked")
    private void push(String pairs) throws Exception {
        android.os.Bundle data = new android.os.Bundle();
        for (String pair : pairs.split("\\s+(?=[\\w.]+=)")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) throw new IllegalArgumentException("push key=value ...");
            data.putString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Context app = RuntimeEnvironment.getApplication();
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (found.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        Class<? extends com.google.firebase.messaging.FirebaseMessagingService> type =
                (Class<? extends com.google.firebase.messaging.FirebaseMessagingService>) Class.forName(found.get(0).serviceInfo.name);
        ServiceController<? extends com.google.firebase.messaging.FirebaseMessagingService> service = Robolectric.buildService(type).create();
        Thread delivery = new Thread(() -> {
            service.get().onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
            new android.os.Handler(android.os.Looper.getMainLooper()).post(service::destroy);
        }, "firebase-messaging");
        delivery.start();
    }

    /** The notices that came since the last screen, as the phone's notification shade shows them. */
    private void notices(StringBuilder out) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (noticesShown.add(System.identityHashCode(n))) {
                out.append("-- notice \"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                        .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
            }
        }
    }

    /** notice &lt;title&gt;: taps the notice with this title in the notification shade. */
    private void notice(String title) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification n = shown.getNotification();
            if (!title.equalsIgnoreCase(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) continue;
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
            n.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // its for-result copy is dropped too, so followActivities does not start it again
            if (opened != null) shadowOf(stack.get(stack.size() - 1).controller.get()).getNextStartedActivityForResult();
            if (opened != null) start(opened, -1);
            return;
        }
        throw new IllegalArgumentException("no notice \"" + title + "\"");
    }

    /** The app is in the background: the user went to the phone's home screen (a notice's tap brings it back). */
    private boolean away;

    /** home: the user leaves the app for the phone's home screen; its top activity pauses and stops. */
    private void home() {
        if (away || stack.isEmpty()) return;
        away = true;
        stack.get(stack.size() - 1).controller.pause().stop();
    }

    /** call ringing|offhook|idle: a phone call takes the audio focus and sets the call state; idle gives both back. */
    private void call(String state) {
        Context app = RuntimeEnvironment.getApplication();
        int callState = state.equals("ringing") ? TelephonyManager.CALL_STATE_RINGING
                : state.equals("offhook") ? TelephonyManager.CALL_STATE_OFFHOOK : TelephonyManager.CALL_STATE_IDLE;
        if (callState == TelephonyManager.CALL_STATE_IDLE && !state.equals("idle")) throw new IllegalArgumentException("call ringing|offhook|idle");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(callState);
        PhoneAudio.call(callState != TelephonyManager.CALL_STATE_IDLE);
    }
}
