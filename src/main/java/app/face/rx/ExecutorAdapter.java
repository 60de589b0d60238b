/*
 * Adapts an Rx Scheduler to Executor. Each command is handed to scheduleDirect and runs on that
 * scheduler's threads.
 */
package app.face.rx;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;

public final class ExecutorAdapter implements Executor {
    public final Scheduler dispatcher;

    @Override
    public final void execute(Runnable command) {
        dispatcher.scheduleDirect(command);
    }

    public ExecutorAdapter(Scheduler dispatcher) {
        this.dispatcher = dispatcher;
    }
}
