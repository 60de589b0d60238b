package app.deeplink;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import j.h.a.d.n.e0;
import j.h.a.d.n.h;
import j.h.c.p.d.e;
import j.h.c.p.d.j_2;

import q3.a.w;
import q3.a.y;

/**
 * Single source that asks Firebase Dynamic Links to build a short link for uri. It emits the link
 * as text, or the task's exception as an error.
 */
public final class DynamicLinkSource<T> implements y<String> {
    public final Uri uri;

    public DynamicLinkSource(Uri uri2) {
        this.uri = uri2;
    }

    @Override
    public final void subscribe(w<String> emitter) {
        e firebaseDynamicLinks = (e) j.h.c.p.a.a();
        if (firebaseDynamicLinks == null) {
            throw null;
        }
        Bundle params = new Bundle();
        j.h.c.d.c();
        j.h.c.d firebaseApp = j.h.c.d.c();
        firebaseApp.a();
        params.putString("apiKey", firebaseApp.c_3.a);
        Bundle linkParams = new Bundle();
        params.putBundle("parameters", linkParams);
        linkParams.putParcelable("link", this.uri);
        String domainUriPrefix = "https://links.example";
        // The bare domain parameter is set only for app.goo.gl or page.link prefixes. Any other
        // prefix is sent only as domainUriPrefix.
        if (domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            params.putString("domain", domainUriPrefix.replace("https://", ""));
        }
        params.putString("domainUriPrefix", domainUriPrefix);
        Bundle iosParams = new Bundle();
        iosParams.putString("ibi", "com.example.app");
        iosParams.putString("isi", "YOUR_APP_STORE_ID");
        // The iOS and Android values are merged flat into the link parameters, not kept as nested
        // bundles.
        linkParams.putAll(iosParams);
        j.h.c.d.c();
        Bundle androidParams = new Bundle();
        j.h.c.d firebaseApp2 = j.h.c.d.c();
        firebaseApp2.a();
        androidParams.putString("apn", firebaseApp2.a_5.getPackageName());
        linkParams.putAll(androidParams);
        // These checks throw inside subscribe, before any task is started.
        if (params.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        // dynamicLink is never put into params here, so the domain prefix alone satisfies this
        // check.
        Uri dynamicLink = (Uri) params.getParcelable("dynamicLink");
        if (TextUtils.isEmpty(params.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        h task = firebaseDynamicLinks.a.g(1, new j_2(params));
        SuccessObserver successObserver = new SuccessObserver<>(emitter);
        e0 taskImpl = (e0) task;
        if (taskImpl == null) {
            throw null;
        }
        // A task finishes either with success or with failure, so only one of these observers
        // reaches the emitter.
        taskImpl.d(j.h.a.d.n.j_2.a, successObserver);
        FailureObserver failureObserver = new FailureObserver(emitter);
        taskImpl.c(j.h.a.d.n.j_2.a, failureObserver);
    }
}
