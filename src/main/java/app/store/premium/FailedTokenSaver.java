/*
 * RxJava error consumer that, when consuming a purchase fails, adds its token to the failed-token
 * set in shared preferences, the set the remover later prunes. A LinkedHashSet is used, so adding
 * a token that is already present leaves the set unchanged.
 */
package app.store.premium;

import android.content.SharedPreferences;

import app.billing.result.ConsumeResult;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FailedTokenSaver<T> implements Consumer {
    public final BillingRepository store;
    public final ConsumeResult consumeResult;

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
        // Errors the repository classes as already-owned are not recorded.
        if (!BillingRepository.isAlreadyOwnedError(store, error)) {
            // consumeResult must be a ConsumeSuccess, since its token is read through this cast.
            String consumedToken = ((ConsumeResult.ConsumeSuccess) consumeResult).consumedToken;
            synchronized (store.lock) {
                Set<String> tokens = new LinkedHashSet<>(store.preferences.getStringSet("consume_failed_tokens", Collections.<String>emptySet()));
                tokens.add(consumedToken);
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.putStringSet("consume_failed_tokens", tokens);
                editor.apply();
            }
        }
    }

    public FailedTokenSaver(BillingRepository store, ConsumeResult consumeResult) {
        this.store = store;
        this.consumeResult = consumeResult;
    }
}
