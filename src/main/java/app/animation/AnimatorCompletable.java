/*
 * Wraps an Animator as an RxJava Completable source. Subscribing starts the animation; a normal
 * end completes the source, a cancel fails it with CancellationException, and disposing stops the
 * animation.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.reactivex.functions.Action;

import java.util.concurrent.CancellationException;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class AnimatorCompletable implements CompletableOnSubscribe {
   public final Animator animator;
   public final boolean finishOnDispose;

   public final void subscribe(final CompletableEmitter observer) {
      final AnimatorListenerAdapter listener = (new AnimatorListenerAdapter() {
         public void onAnimationCancel(Animator animation) {
            // Android calls onAnimationEnd after onAnimationCancel, so the listener is removed
            // first to keep a cancel from also completing.
            animator.removeListener(this);
            observer.onError(new CancellationException());
         }

         public void onAnimationEnd(Animator animation) {
            animator.removeListener(this);
            observer.onComplete();
         }
      });
      // The listener is attached before start so that an animation ending at once is still
      // reported.
      this.animator.addListener(listener);
      this.animator.start();
      // On dispose the listener is detached and the animation is either finished or cancelled
      observer.setDisposable(io.reactivex.disposables.Disposables.fromAction(new Action() {
         public void run() {
            // Detaching first keeps end() or cancel() below from signalling the disposed emitter.
            // finishOnDispose chooses between jumping to the final values and stopping in place.
            animator.removeListener(listener);
            if (finishOnDispose) {
               animator.end();
            } else {
               animator.cancel();
            }

         }
      }));
   }

   public AnimatorCompletable(Animator animator, boolean finishOnDispose) {
      this.animator = animator;
      this.finishOnDispose = finishOnDispose;
   }
}
