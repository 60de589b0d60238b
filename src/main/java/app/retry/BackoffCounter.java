package app.retry;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the last delay used for exponential backoff.
 */
public final class BackoffCounter {
    public final long initialDelay;
    public final long maxDelay;
    public final Function1<Throwable, Boolean> shouldRetry;
    public final AtomicLong currentDelay;

    /**
     * @param initialDelay initial millis to wait between retry.
     * @param maxDelay maximum millis to wait between retry.
     * @param shouldRetry function that defines if retry can be performed for specified [Throwable]
     */
    @SuppressWarnings("unchecked")
    public BackoffCounter(long initialDelay, long maxDelay, Function1<? super Throwable, Boolean> shouldRetry) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.shouldRetry = (Function1<Throwable, Boolean>) shouldRetry;
        // Starts at initialDelay, so the first retry waits initialDelay. Only a reset to 0 gives
        // an immediate retry.
        currentDelay = new AtomicLong(this.initialDelay);
    }

    // Returns the current delay and doubles the stored one, up to maxDelay.
    public static final long nextDelay(BackoffCounter counter) {
        long current;
        long next;
        // The compare-and-set loop gives concurrent callers distinct steps of the sequence.
        do {
            current = counter.currentDelay.get();
            // With 1000 and 8000 it returns 1000, 2000, 4000, 8000, 8000. After a reset it returns
            // 0, then 1000. An initialDelay of 0 stays 0 forever.
            next = current == 0L ? counter.initialDelay : Math.min(2 * current, counter.maxDelay);
        } while (!counter.currentDelay.compareAndSet(current, next));
        return current;
    }

    // Defaults constructor: bit 1 uses 1000 ms as initialDelay, bit 2 uses 8000 ms as maxDelay; shouldRetry is always null.
    public BackoffCounter(long initialDelay, long maxDelay, Function1 shouldRetry, int defaults) {
        long initial = (defaults & 1) != 0 ? 1000L : initialDelay;
        long max = (defaults & 2) != 0 ? 8000L : maxDelay;
        this.initialDelay = initial;
        this.maxDelay = max;
        this.shouldRetry = null;
        currentDelay = new AtomicLong(this.initialDelay);
    }
}
