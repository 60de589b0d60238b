/*
 * Side effect on the network-state stream: each false item sets the shared BackoffCounter delay to
 * 0, so the next nextDelay call returns 0 and the one after starts again from initialDelay.
 */
package app.retry;

import io.reactivex.functions.Consumer;

public final class ObservableResetCounterConsumer<T> implements Consumer {
    public final ObservableRetryWhenMapper retryHandler;

    @Override
    public void accept(Object o) {
        // Reset the delay while the network is disconnected.
        if (!(Boolean) o) {
            retryHandler.attemptsMapper.backoffCounter.currentDelay.set(0L);
        }
    }

    public ObservableResetCounterConsumer(ObservableRetryWhenMapper retryHandler) {
        this.retryHandler = retryHandler;
    }
}
