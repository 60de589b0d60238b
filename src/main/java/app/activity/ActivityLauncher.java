/*
 * Starts an activity by way of a result-receiver activity and returns, as an RxJava Single, the
 * result that receiver publishes. startForResult wraps the target intent in an explicit intent for
 * ResultReceiverActivity. It defers the start to StartActivityCall on the main thread, which
 * registers a subject in the shared pendingResults map under a random id carried in the intent.
 * When the started BaseActivity is created or gets a new intent, deliverResult finds that id and
 * completes the subject with the activity. The chain then switches to the receiver's
 * resultSubject.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.base.content.ExplicitActivityIntent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityLauncher {
    public static final ActivityLauncher Companion = null;
    // Subjects waiting for a started activity, keyed by the id put into its intent
    public static final SparseArray<SingleSubject<BaseActivity>> pendingResults = new SparseArray<>();
    public final Activity activity;
    public final Function2<Intent, Bundle, Unit> starter;

    public ActivityLauncher(Activity activity, Function2 starter, DefaultConstructorMarker marker) {
        this.activity = activity;
        this.starter = starter;
    }

    public static final void deliverResult(BaseActivity activity, Intent intent) {
        if (intent != null && intent.hasExtra("andrxid:pending_activity_id")) {
            int id = intent.getIntExtra("andrxid:pending_activity_id", 0);
            // With the extra removed, a second look at this same intent finds nothing to deliver.
            intent.removeExtra("andrxid:pending_activity_id");
            int index = pendingResults.indexOfKey(id);
            if (index >= 0) {
                SingleSubject<BaseActivity> subject = pendingResults.valueAt(index);
                // The entry is removed before onSuccess, so the id is free again and each subject
                // is completed once.
                pendingResults.removeAt(index);
                subject.onSuccess(activity);
            }
        }
    }

    public static Single startForResult(ActivityLauncher launcher, Intent intent, SerializableStub transition, Bundle options, int mask) {
        ExplicitActivityIntent receiverIntent = new ExplicitActivityIntent(launcher.activity, ResultReceiverActivity.class);
        receiverIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle extras = new Bundle();
        extras.putParcelable("andrxid:delegated_intent", intent);
        receiverIntent.putExtras(extras);
        // Single.defer runs a new StartActivityCall for each subscription, so each subscriber
        // starts its own activity. subscribeOn keeps the start and the map writes on the main
        // thread, where deliverResult also runs.
        Single started = Single.defer(new StartActivityCall(launcher, receiverIntent, options, transition)).subscribeOn(AndroidSchedulers.mainThread());
        Single result = started.flatMap(ResultSelector.INSTANCE);
        return result;
    }

    public static final ActivityLauncher create(Activity activity) {
        return new ActivityLauncher(activity, new ActivityStarter(activity), null);
    }
}
