/*
 * Performs one deferred activity start for ActivityLauncher and returns a Single of the started
 * activity instance. It rejects intents whose component lies in another package. It then picks an
 * id not yet in the shared pendingResults map, registers a subject there, writes the id into the
 * intent and starts it through the launcher's starter. ActivityLauncher.deliverResult completes
 * that subject once the started activity reads the id.
 */
package app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;

import com.obbetra.bora.base.content.ExplicitActivityIntent;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class StartActivityCall<V> implements Callable<Single> {
   public final ActivityLauncher launcher;
   public final ExplicitActivityIntent intent;
   public final Bundle options;
   public final SerializableStub transition;

   public Single call() {
      ComponentName component = this.intent.getComponent();
      Single result;
      // A null component compares unequal to the package name, so an intent without a component
      // also fails here.
      if (!Intrinsics.areEqual(component != null ? component.getPackageName() : null, this.launcher.activity.getPackageName())) {
         result = Single.error(new IllegalArgumentException("Cannot get an instance of other app's activity"));
      } else {
         Random random = new Random();
         // Takes the first random id that no pending activity uses yet
         Iterator iterator = SequencesKt.generateSequence(new RandomIntProvider(random)).iterator();

         int id;
         while(true) {
            if (iterator.hasNext()) {
               Number number = (Number)iterator.next();
               // A random int that is already pending is skipped, so a live subject is never
               // overwritten.
               if (ActivityLauncher.pendingResults.indexOfKey(number.intValue()) < 0) {
                  id = number.intValue();
                  break;
               }
               continue;
            }

            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
         }

         SingleSubject<BaseActivity> subject = SingleSubject.create();
         // The subject is registered before the start so that deliverResult, called from the new
         // activity's onCreate, can find it.
         ActivityLauncher.pendingResults.put(id, subject);
         this.intent.putExtra("andrxid:pending_activity_id", id);

         Single started;
         try {
            this.launcher.starter.invoke(this.intent, this.options);
            if (this.transition != null) {
               Activity activity = this.launcher.activity;
               // A non-null transition turns off the window animation for this start.
               activity.overridePendingTransition(0, 0);
            }

            // cast makes the Single fail with ClassCastException if the delivered activity is not
            // of the intent's activity class.
            started = subject.cast(this.intent.activityClass);
         } catch (Throwable e) {
            // After a failed start the entry is dropped, so the map does not keep a subject that
            // nothing will complete.
            ActivityLauncher.pendingResults.remove(id);
            started = Single.error(e);
         }

         result = started;
      }

      return result;
   }

   public StartActivityCall(ActivityLauncher launcher, ExplicitActivityIntent intent, Bundle options, SerializableStub transition) {
      this.launcher = launcher;
      this.intent = intent;
      this.options = options;
      this.transition = transition;
   }
}
