package app.di.factory;

import javax.inject.Provider;

public class LoginFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LoginFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LoginInjectorFactory(null);
  }
}
