/*
 * RxJava action run after the backend confirms a consumption: it removes one token from the
 * failed-token set kept in the repository's shared preferences.
 */
package app.store.premium;

import android.content.SharedPreferences;

import io.reactivex.functions.Action;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FailedTokenRemover implements Action {
    public final ConsumeRequestMapper requestMapper;
    public final String failedToken;

    @Override
    public final void run() {
        BillingRepository store = requestMapper.store;
        String failedToken = this.failedToken;
        // Holding the repository lock keeps this read-modify-write from racing the saver, which
        // edits the same key. The set is copied because the instance returned by getStringSet must
        // not be modified.
        synchronized (store.lock) {
            Set<String> tokens = new LinkedHashSet<>(store.preferences.getStringSet("consume_failed_tokens", Collections.<String>emptySet()));
            tokens.remove(failedToken);
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putStringSet("consume_failed_tokens", tokens);
            editor.apply();
        }
    }

    public FailedTokenRemover(ConsumeRequestMapper requestMapper, String failedToken) {
        this.requestMapper = requestMapper;
        this.failedToken = failedToken;
    }
}
