package app.di.factory;

import javax.inject.Provider;

public class DeactivateAccountActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public DeactivateAccountActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DeactivateAccountInjectorFactory(null);
  }
}
