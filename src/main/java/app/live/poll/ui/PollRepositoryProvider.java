/*
 * Injection provider that builds a new PollViewModel on every get call, each with the PollApi
 * taken from apiProvider at that moment.
 */
package app.live.poll.ui;

import com.galtedor.bora.api.client.service.PollApi;

public final class PollRepositoryProvider implements javax.inject.Provider<PollViewModel> {

  public final javax.inject.Provider<PollApi> apiProvider;

  public PollRepositoryProvider(javax.inject.Provider<PollApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PollViewModel get() {
    PollApi api = apiProvider.get();
    return new PollViewModel(api);
  }
}
