package app.di.factory;

import javax.inject.Provider;

public class SignUpActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public SignUpActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInjectorFactory(null);
  }
}
