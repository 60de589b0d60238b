/*
 * Shows a dialog fragment carried by a deep link, using the notification center's support fragment
 * manager, packaged as a one-argument Kotlin function object. The activity argument of invoke is
 * not read; the activity captured at construction supplies the fragment manager. The tag stored in
 * the deep link is passed along when the fragment is shown.
 */
package app.notification;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import app.deeplink.DeepLink;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationDialogAction extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final Uri $uri;
    public final NotificationCenterActivity $activity;
    public final DeepLink $state;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Activity activity) {
        // The held deep link must be a FragmentDeepLink, or this cast throws ClassCastException.
        BaseDialogFragment fragment = ((DeepLink.FragmentDeepLink) this.$state).fragment;
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        fragment.show(supportFragmentManager, ((DeepLink.FragmentDeepLink) this.$state).tag);
        return Unit.INSTANCE;
    }

    public NotificationDialogAction(DeepLink deepLink, NotificationCenterActivity notificationCenterActivity, Uri uri) {
        super(1);
        this.$state = deepLink;
        this.$activity = notificationCenterActivity;
        this.$uri = uri;
    }
}
