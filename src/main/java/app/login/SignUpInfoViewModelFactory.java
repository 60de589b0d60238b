package app.login;

import javax.inject.Provider;

/**
 * Each get() returns a new SignUpInfoViewModel. Only the provider itself is a singleton.
 */
public final class SignUpInfoViewModelFactory implements Provider<SignUpInfoViewModel> {
  @Override
  public SignUpInfoViewModel get() {
    return new SignUpInfoViewModel();
  }

  public static final class SignUpInfoViewModelHolder {
    public static final SignUpInfoViewModelFactory INSTANCE = new SignUpInfoViewModelFactory();
  }
}
