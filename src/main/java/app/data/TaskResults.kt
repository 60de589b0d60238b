package app.data

import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

/**
 * Bridges Play-services Tasks to Rx: a finished task is read at once (AsResultFunction,
 * AsRequiredFunction), a pending one through its completion listener (TaskResultEmitter,
 * TaskCompletableListener).
 */
@Suppress("UNCHECKED_CAST")
object TaskResults {

    // The task's result once it succeeded; a failure throws the task's own exception (a
    // RuntimeException when it has none).
    @JvmStatic
    fun <T> asRequired(task: Task<T>): T? {
        if (task.isCanceled) throw CancellationException("Task was cancelled")
        if (!task.isSuccessful) throw task.exception ?: RuntimeException("Task failed")
        return task.result
    }

    // Like asRequired, for a stream that needs a value: a null result is an error.
    @JvmStatic
    fun <T> asResult(task: Task<T>): T =
        asRequired(task) ?: throw NullPointerException("Task result is null")

    @JvmStatic
    fun <T : Any> toSingle(task: Task<T>): Single<T> =
        if (task.isComplete) {
            Single.fromCallable(CallableAdapter(AsResultFunction(task)) as Callable<T>)
        } else {
            Single.create(SingleAction { emitter -> task.addOnCompleteListener(TaskResultEmitter(emitter as SingleEmitter<T>)) } as SingleOnSubscribe<T>)
        }

    @JvmStatic
    fun toCompletable(task: Task<*>): Completable =
        if (task.isComplete) {
            Completable.fromCallable(CallableAdapter(AsRequiredFunction(task)))
        } else {
            Completable.create(CompletableAction { emitter -> task.addOnCompleteListener(TaskCompletableListener(emitter as CompletableEmitter)) })
        }
}
