/*
 * Signals a Completable emitter when a task finishes: it completes if TaskResults.asRequired
 * returns normally, and any Exception that call throws goes to onError.
 */
package app.data;

public final class TaskCompletableListener<T> implements com.google.android.gms.tasks.OnCompleteListener<T> {
    public final io.reactivex.CompletableEmitter completable;

    public TaskCompletableListener(io.reactivex.CompletableEmitter completable) {
        this.completable = completable;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<T> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Only Exception is caught, so an Error propagates out of the listener and the emitter
        // gets no signal.
        try {
            TaskResults.asRequired(task);
            completable.onComplete();
        } catch (Exception ex) {
            completable.onError(ex);
        }
    }
}
