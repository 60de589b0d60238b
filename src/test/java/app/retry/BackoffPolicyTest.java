/*
 * Calls BackoffPolicy.nextDelay thirty times for a repeated IOException on a policy built with
 * 8000 and two nulls, checking that every delay stays within 1 to 8000.
 */
package app.retry;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class BackoffPolicyTest {

    @Test
    public void retriesWithoutALimitKeepWaitingUpToTheCap() {
        BackoffPolicy policy = new BackoffPolicy(8000, null, null);
        for (int attempt = 1; attempt <= 30; attempt++) {
            int delay = BackoffPolicy.nextDelay(policy, new IOException("server down"));
            assertTrue("retry " + attempt + " waits " + delay, delay >= 1 && delay <= 8000);
        }
    }
}
