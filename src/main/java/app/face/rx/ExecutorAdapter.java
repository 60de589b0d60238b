package app.face.rx;

import java.util.concurrent.Executor;

import q3.a.u;

public final class ExecutorAdapter implements Executor {
    public final u dispatcher;

    /**
     * Lets code that expects a plain Executor hand work to the wrapped dispatcher.
     */
    @Override
    public final void execute(Runnable command) {
        dispatcher.b(command);
    }

    public ExecutorAdapter(u dispatcher) {
        this.dispatcher = dispatcher;
    }
}
