package app.live.poll.ui;

import com.galtedor.bora.api.client.service.PollApi;

/**
 * Builds a new PollViewModel on every get, using the PollApi from apiProvider.
 */
public final class PollRepositoryProvider implements r3.a.a {

  public final r3.a.a<PollApi> apiProvider;

  public PollRepositoryProvider(r3.a.a<PollApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    PollApi api = apiProvider.get();
    return new PollViewModel(api);
  }
}
