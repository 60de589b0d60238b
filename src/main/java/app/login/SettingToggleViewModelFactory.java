package app.login;

import javax.inject.Provider;

/**
 * Each get() returns a new SettingToggleViewModel. Only the provider itself is a singleton.
 */
public final class SettingToggleViewModelFactory implements Provider<SettingToggleViewModel> {
  @Override
  public SettingToggleViewModel get() {
    return new SettingToggleViewModel();
  }

  public static final class SettingToggleViewModelHolder {
    public static final SettingToggleViewModelFactory INSTANCE = new SettingToggleViewModelFactory();
  }
}
