/*
 * Consumer that drops the cached token refresh on ApiClient, so the next failing call builds a new
 * one; the LoginResponse is ignored.
 */
package app.api;

import com.galtedor.bora.api.client.model.LoginResponse;

public final class TokenClearConsumer<T> implements io.reactivex.functions.Consumer<LoginResponse> {

  public final static TokenClearConsumer INSTANCE = new TokenClearConsumer();

  TokenClearConsumer() {
  }

  @Override public void accept(LoginResponse s) {
    // Uses the same lock as LoginRetryHandler's read-and-store.
    synchronized (ApiClient.tokenRefreshLock) {
      ApiClient.tokenRefresh = null;
    }
  }
}
