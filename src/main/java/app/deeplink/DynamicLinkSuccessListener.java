package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import j.h.a.d.n.e;

import j2.c0.j_2;
import j2.y.c.l;
import j2.y.d.i;

/**
 * Takes the link from the pending link data, else from the intent's data, and unwraps web view
 * links. Always calls the callback once, with a DeepLink or null.
 */
public final class DynamicLinkSuccessListener<TResult> implements e {
    public final Intent intent;
    public final l callback;
    public final Context context;

    public DynamicLinkSuccessListener(Intent intent2, l callback2, Context context2) {
        this.intent = intent2;
        this.callback = callback2;
        this.context = context2;
    }

    @Override
    public void onSuccess(Object obj) {
        j.h.c.p.b pendingLinkData = (j.h.c.p.b) obj;
        w3.a.a.a_2 logger = w3.a.a.c;
        Uri dynamicLinkUri;
        if (pendingLinkData != null) {
            DynamicLinkData linkData = pendingLinkData.a;
            String deepLink;
            if (linkData != null && (deepLink = linkData.g) != null) {
                dynamicLinkUri = Uri.parse(deepLink);
            } else {
                dynamicLinkUri = null;
            }
            // Pending data that has no deep link also falls back to the intent URI.
            if (dynamicLinkUri == null) {
                dynamicLinkUri = this.intent.getData();
            }
        } else {
            dynamicLinkUri = this.intent.getData();
        }
        if (dynamicLinkUri != null) {
            Uri baseLinkUri = Uri.parse("https://webview.example");
            i.b(baseLinkUri, "deepLinkUri");
            // Links wrapped in the web view address carry the real link in the "link" parameter
            if (j_2.f(baseLinkUri.getHost(), dynamicLinkUri.getHost(), true) && j_2.f(baseLinkUri.getScheme(), dynamicLinkUri.getScheme(), true)) {
                // Host and scheme are compared ignoring case. Without a link parameter, the
                // wrapping URI is used as it is.
                String queryParameter = dynamicLinkUri.getQueryParameter("link");
                if (queryParameter != null) {
                    dynamicLinkUri = Uri.parse(queryParameter);
                    i.b(dynamicLinkUri, "Uri.parse(it)");
                }
            }
        } else {
            dynamicLinkUri = null;
        }
        w3.a.a.a_2 logger2 = w3.a.a.c;
        // null is passed when neither source yields a URI.
        this.callback.invoke(dynamicLinkUri != null ? DeepLink.fromUri(dynamicLinkUri, this.context) : null);
    }
}
