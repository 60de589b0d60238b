/*
 * Error side effect that clears ApiClient.tokenRefresh under tokenRefreshLock, so later calls do
 * not replay a failed refresh from its cache and the next failure starts a new one.
 */
package app.api;

public final class TokenClearOnErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

  public final static TokenClearOnErrorConsumer INSTANCE = new TokenClearOnErrorConsumer();

  TokenClearOnErrorConsumer() {
  }

  @Override public void accept(Throwable e) {
    synchronized (ApiClient.tokenRefreshLock) {
      ApiClient.tokenRefresh = null;
    }
  }
}
