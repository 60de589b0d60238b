/*
 * Callback that shows a fragment-type deep link's dialog fragment on the stored fragment manager,
 * under the link's tag. The activity passed to invoke is only checked for null.
 */
package app.chat.webview;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.deeplink.DeepLink;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FullScreenOpenLambda extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final DeepLink deepLink;
    public final FragmentManager fragmentManager;
    public final Uri uri;

    public FullScreenOpenLambda(DeepLink deepLink, FullScreenWebPageDialogFragment fullScreenWebPageDialogFragment, FragmentActivity fragmentActivity, FragmentManager fragmentManager, Uri uri) {
        super(1);
        this.deepLink = deepLink;
        this.fragmentManager = fragmentManager;
        this.uri = uri;
    }

    @Override
    public Unit invoke(Activity activity) {
        if (activity != null) {
            // The cast assumes a FragmentDeepLink; any other DeepLink kind throws
            // ClassCastException here.
            DeepLink.FragmentDeepLink fragmentDeepLink = (DeepLink.FragmentDeepLink) this.deepLink;
            fragmentDeepLink.fragment.show(this.fragmentManager, fragmentDeepLink.tag);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
