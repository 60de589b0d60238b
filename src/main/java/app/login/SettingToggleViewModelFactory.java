package app.login;

/**
 * Builds a new SettingToggleViewModel on every get; SettingToggleViewModelHolder keeps one shared factory, the one the view-model map
 * of AppComponent uses.
 */
public final class SettingToggleViewModelFactory implements javax.inject.Provider<SettingToggleViewModel> {

  public static final class SettingToggleViewModelHolder {
    public static final SettingToggleViewModelFactory INSTANCE = new SettingToggleViewModelFactory();
  }

  @Override
  public SettingToggleViewModel get() {
    return new SettingToggleViewModel();
  }
}
