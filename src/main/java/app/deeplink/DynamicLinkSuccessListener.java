/*
 * Turns the result of a pending dynamic link lookup into a DeepLink and hands it to the callback.
 * The URI comes from the pending link data or, when that data or its link is null, from the
 * intent's data. A URI on the web view host is then unwrapped through its link query parameter.
 * The callback receives null when no URI is found.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener {
    public final Intent intent;
    public final Function1 callback;
    public final Context context;

    public DynamicLinkSuccessListener(Intent intent2, Function1 callback2, Context context2) {
        this.intent = intent2;
        this.callback = callback2;
        this.context = context2;
    }

    @Override
    public void onSuccess(Object obj) {
        PendingDynamicLinkData pendingLinkData = (PendingDynamicLinkData) obj;
        Timber.Tree logger = Timber.asTree();
        Uri dynamicLinkUri;
        if (pendingLinkData != null) {
            dynamicLinkUri = pendingLinkData.getLink();
            if (dynamicLinkUri == null) {
                dynamicLinkUri = this.intent.getData();
            }
        } else {
            dynamicLinkUri = this.intent.getData();
        }
        // The third argument true makes both comparisons ignore case, so a host written as
        // WEBVIEW.EXAMPLE still matches.
        if (dynamicLinkUri != null) {
            Uri baseLinkUri = Uri.parse("https://webview.example");
            Intrinsics.checkExpressionValueIsNotNull(baseLinkUri, "deepLinkUri");
            // Links wrapped in the web view address carry the real link in the "link" parameter
            if (StringsKt.equals(baseLinkUri.getHost(), dynamicLinkUri.getHost(), true) && StringsKt.equals(baseLinkUri.getScheme(), dynamicLinkUri.getScheme(), true)) {
                // Without a link parameter the wrapper URI itself is kept and passed on unchanged.
                String queryParameter = dynamicLinkUri.getQueryParameter("link");
                if (queryParameter != null) {
                    dynamicLinkUri = Uri.parse(queryParameter);
                    Intrinsics.checkExpressionValueIsNotNull(dynamicLinkUri, "Uri.parse(it)");
                }
            }
        } else {
            dynamicLinkUri = null;
        }
        Timber.Tree logger2 = Timber.asTree();
        // The context is passed along to DeepLink.fromUri, which is called only for a non-null
        // URI.
        this.callback.invoke(dynamicLinkUri != null ? DeepLink.fromUri(dynamicLinkUri, this.context) : null);
    }
}
