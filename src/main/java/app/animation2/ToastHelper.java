/*
 * Shows toasts with a custom layout and keeps at most one current. show first cancels the current
 * toast and any pending one under the class lock. On the main thread it builds and shows the new
 * toast at once; on any other thread it posts a DelayedToast to the main handler and records it as
 * pendingToast. The posted runnable shows its toast only if it is still the pending one, so a
 * newer show call wins.
 */
package app.animation2;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.TextFormatter;
import app.util.thread.ThreadHelper;
import com.obbetra.bora.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ToastHelper {

    /**
     * Holds the context weakly, so a posted toast does not keep it reachable; if the context is
     * collected before run, nothing is shown.
     */
    public static final class DelayedToast implements Runnable {
        public final CharSequence message;
        public final int duration;
        public final WeakReference<Context> contextRef;
        public Toast toast;

        public DelayedToast(Context context, CharSequence message, int duration) {
            this.message = message;
            this.duration = duration;
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void run() {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            // Built before taking the lock; if a newer call superseded this runnable in the
            // meantime, the toast is dropped unshown.
            Toast shownToast = INSTANCE.toastOf(context, message, duration);
            if (Build.VERSION.SDK_INT == 25) {
                if (shownToast.getView() != null) {
                    // On API 25, replace the toast view's context with a wrapper around the application context
                    View toastView = shownToast.getView();
                    Context viewContext = shownToast.getView().getContext();
                    // Reflection failures are printed and ignored, and the toast is still shown
                    // with its original context.
                    try {
                        Field field = View.class.getDeclaredField("mContext");
                        field.setAccessible(true);
                        field.set(toastView, new WindowOverrideContext(viewContext.getApplicationContext()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (ToastHelper.class) {
                // A later show call clears or replaces pendingToast, so a stale runnable still in
                // the queue exits here.
                if (ToastHelper.pendingToast != this) {
                    return;
                }
                shownToast.show();
                // Kept on this runnable; show cancels it through currentToast.
                toast = shownToast;
                ToastHelper.pendingToast = null;
                ToastHelper.currentToast = shownToast;
            }
        }
    }
    /**
     * Last toast shown; read and written under the ToastHelper class lock and cancelled by the
     * next show.
     */
    public static Toast currentToast = null;
    /**
     * Posted runnable that has not shown yet; set only off the main thread and cleared when it
     * shows or is superseded.
     */
    public static DelayedToast pendingToast = null;
    public static final ToastHelper INSTANCE = new ToastHelper();

    public final void show(Context context, CharSequence message, int duration) {
        synchronized (ToastHelper.class) {
            // Cancelling the old toast first means a burst of calls leaves only the newest message
            // on screen.
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
            if (pendingToast != null) {
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                Toast shownToast = pendingToast.toast;
                if (shownToast != null) {
                    shownToast.cancel();
                }
                // Drops the superseded runnable from the main queue if it has not run yet.
                ThreadHelper.mainHandler().removeCallbacks(ToastHelper.pendingToast);
                pendingToast = null;
            }
        }
        // Compares the calling thread with the main looper's thread to choose between showing now
        // and posting.
        if (Thread.currentThread() == ThreadHelper.mainHandler().getLooper().getThread()) {
            // Built and shown outside the lock; only the currentToast update below is
            // synchronized.
            Toast toast = toastOf(context, message, duration);
            if (Build.VERSION.SDK_INT == 25) {
                if (toast.getView() != null) {
                    // On API 25, replace the toast view's context with a wrapper around the application context
                    View toastView = toast.getView();
                    Context viewContext = toast.getView().getContext();
                    try {
                        Field field = View.class.getDeclaredField("mContext");
                        field.setAccessible(true);
                        field.set(toastView, new WindowOverrideContext(viewContext.getApplicationContext()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            toast.show();
            synchronized (ToastHelper.class) {
                currentToast = toast;
            }
        } else {
            synchronized (ToastHelper.class) {
                // Assigned and posted under the same lock, so run cannot check pendingToast before
                // this assignment is visible.
                pendingToast = new DelayedToast(context, message, duration);
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                ThreadHelper.mainHandler().post(pendingToast);
            }
        }
    }

    /**
     * Requires non-null context and message, else throws. Builds a CustomToast that fills the
     * width at the bottom, inflates the toast layout with no parent, and sets the message text
     * after passing it through TextFormatter.
     */
    public final Toast toastOf(Context context, CharSequence message, int duration) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (message == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        CustomToast customToast = new CustomToast(context, null);
        customToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        customToast.setDuration(duration);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hakuna_toast, null);
        customToast.setView(view);
        String text = message.toString();
        View toastView = customToast.view;
        if (toastView == null) {
            throw new RuntimeException("This Toast was not created with makeHakunaToast");
        }
        // A layout with no view of id message makes this throw RuntimeException.
        TextView messageView = (TextView) toastView.findViewById(R.id.message);
        if (messageView == null) {
            throw new RuntimeException("This Toast was not created with makeHakunaToast");
        }
        messageView.setText(TextFormatter.format(text));
        return customToast;
    }
}
