/*
 * Builds a short Firebase Dynamic Link for the held URI and delivers it through an RxJava Single.
 * Each subscription starts a new link request. SuccessObserver emits the short link as a string
 * and FailureObserver emits the task's exception, both called on the main thread. The Single does
 * not finish until the task does.
 */
package app.deeplink;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.obbetra.bora.R;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DynamicLinkSource implements SingleOnSubscribe<String> {
    public final Uri uri;

    public DynamicLinkSource(Uri uri2) {
        this.uri = uri2;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        String domainUriPrefix = "https://links.example";
        // The iOS and Android values go into the link's parameters; the Android package is the app's.
        Task<ShortDynamicLink> task = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(this.uri)
                .setDomainUriPrefix(domainUriPrefix)
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.app").setAppStoreId("YOUR_APP_STORE_ID").build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(R.class.getPackage().getName()).build())
                .buildShortDynamicLink();
        // Listeners are attached after the task is created; a Play services task still calls
        // listeners added after it has already completed.
        SuccessObserver successObserver = new SuccessObserver<>(emitter);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successObserver);
        FailureObserver failureObserver = new FailureObserver(emitter);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureObserver);
    }
}
