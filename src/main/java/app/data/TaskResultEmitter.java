package app.data;

public final class TaskResultEmitter<T> implements j.h.a.d.n.c<T> {
    public final q3.a.w<T> emitter;

    public TaskResultEmitter(q3.a.w<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(j.h.a.d.n.h<T> task) {
        if (task == null) {
            j2.y.d.i.j("task");
            throw null;
        }
        try {
            // Any exception from reading the result goes to the emitter as the error and does not
            // escape the callback.
            this.emitter.onSuccess(TaskResults.getResult(task));
        } catch (Exception ex) {
            this.emitter.a(ex);
        }
    }
}
