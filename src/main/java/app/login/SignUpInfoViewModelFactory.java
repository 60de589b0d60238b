package app.login;

/**
 * Builds a new SignUpInfoViewModel on every get; SignUpInfoViewModelHolder keeps one shared factory, the one the view-model map
 * of AppComponent uses.
 */
public final class SignUpInfoViewModelFactory implements javax.inject.Provider<SignUpInfoViewModel> {

  public static final class SignUpInfoViewModelHolder {
    public static final SignUpInfoViewModelFactory INSTANCE = new SignUpInfoViewModelFactory();
  }

  @Override
  public SignUpInfoViewModel get() {
    return new SignUpInfoViewModel();
  }
}
