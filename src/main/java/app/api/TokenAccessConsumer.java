/*
 * Success side effect that reads the token of a LoginResponse and discards it, changing no state.
 */
package app.api;

import com.galtedor.bora.api.client.model.LoginResponse;

public final class TokenAccessConsumer<T> implements io.reactivex.functions.Consumer<LoginResponse> {

  public final static TokenAccessConsumer INSTANCE = new TokenAccessConsumer();

  TokenAccessConsumer() {
  }

  @Override public void accept(LoginResponse s) {
    s.getToken();
  }
}
