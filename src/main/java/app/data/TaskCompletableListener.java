package app.data;

/**
 * Bridges a task callback to a completable: a passing check completes it, and any exception from
 * the check goes to it as the error.
 */
public final class TaskCompletableListener<T> implements j.h.a.d.n.c<T> {
    public final q3.a.d completable;

    public TaskCompletableListener(q3.a.d completable) {
        this.completable = completable;
    }

    @Override
    public void onComplete(j.h.a.d.n.h<T> task) {
        if (task == null) {
            j2.y.d.i.j("task");
            throw null;
        }
        try {
            TaskResults.checkSuccess(task);
            completable.b();
        } catch (Exception ex) {
            completable.a(ex);
        }
    }
}
