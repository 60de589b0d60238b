package app.di.factory;

import javax.inject.Provider;

public class SignUpInfoFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public SignUpInfoFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInfoInjectorFactory(null);
  }
}
