/*
 * Forwards a finished task to a Single emitter: the value from TaskResults.asResult goes to
 * onSuccess, and any Exception thrown there goes to onError.
 */
package app.data;

public final class TaskResultEmitter<T> implements com.google.android.gms.tasks.OnCompleteListener<T> {
    public final io.reactivex.SingleEmitter<T> emitter;

    public TaskResultEmitter(io.reactivex.SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<T> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        try {
            // An Exception thrown by onSuccess itself is also caught and sent to onError.
            this.emitter.onSuccess(TaskResults.asResult(task));
        } catch (Exception ex) {
            this.emitter.onError(ex);
        }
    }
}
