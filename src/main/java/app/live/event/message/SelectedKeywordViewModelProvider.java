/*
 * javax.inject Provider that builds a new SelectedKeywordViewModel on every get call. The nested
 * holder keeps a single provider instance, created when the holder class is first initialised.
 */
package app.live.event.message;

import javax.inject.Provider;

public final class SelectedKeywordViewModelProvider implements Provider<SelectedKeywordViewModel> {
  @Override
  public SelectedKeywordViewModel get() {
    return new SelectedKeywordViewModel();
  }

  public static final class SelectedKeywordViewModelHolder {
    public static final SelectedKeywordViewModelProvider instance;

    static {
      SelectedKeywordViewModelProvider provider = new SelectedKeywordViewModelProvider();
      instance = provider;
    }
  }
}
