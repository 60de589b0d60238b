package app.retry;

import kotlin.jvm.functions.Function1;

import java.util.Random;

/**
 * Holds the last attempt count and callbacks used to calculate delay between retries.
 */
public final class BackoffPolicy {
    /**
     * attempts is never reset in this class, so one policy instance keeps counting across every
     * retry it serves.
     */
    public int attempts;
    public final int maxDelay;
    public final Integer maxAttempts;
    public final Function1<Throwable, Boolean> shouldRetry;
    public final Random random;

    /**
     * @param maxDelay maximum delay between retries
     * @param maxAttempts maximum retry attempts
     * @param shouldRetry function that defines if retry can be performed for specified [Throwable]
     */
    @SuppressWarnings("unchecked")
    public BackoffPolicy(int maxDelay, Integer maxAttempts, Function1<? super Throwable, Boolean> shouldRetry) {
        this.maxDelay = maxDelay;
        this.maxAttempts = maxAttempts;
        this.shouldRetry = (Function1<Throwable, Boolean>) shouldRetry;
        random = new Random();
    }

    /**
     * Throws the given throwable itself when shouldRetry rejects it or maxAttempts is reached.
     * Otherwise it returns a jittered delay in 1..backoff ms.
     */
    public static final int nextDelay(BackoffPolicy policy, Throwable throwable) {
        Function1<Throwable, Boolean> shouldRetry = policy.shouldRetry;
        if (shouldRetry != null && !shouldRetry.invoke(throwable)) {
            throw sneakyThrow(throwable);
        }
        int backoff;
        // Locking on random makes the maxAttempts check and the increment one step across threads.
        synchronized (policy.random) {
            // Throw an exception if more than maxAttempts
            if (policy.maxAttempts != null && policy.attempts >= policy.maxAttempts) {
                throw sneakyThrow(throwable);
            }
            // Check for overflow
            if (policy.attempts > 21) {
                backoff = policy.maxDelay;
            } else {
                // Attempt n waits up to (2^n - 1) seconds before the cap: 1000, 3000, 7000, 15000
                // ms.
                backoff = (int) Math.min(((1L << ++policy.attempts) - 1) * 1000, policy.maxDelay);
                int maxDelay = policy.maxDelay;
                if (backoff > maxDelay) {
                    backoff = maxDelay;
                }
            }
        }
        // Random jitter between 1 and backoff
        return policy.random.nextInt(backoff) + 1;
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The unchecked cast lets the original throwable, checked or not, propagate unchanged. The
        // return type only lets callers write throw.
        throw (E) throwable;
    }
}
