package app.di.factory;

import javax.inject.Provider;

public class TermsAndConditionsFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public TermsAndConditionsFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TermsAndConditionsInjectorFactory(null);
  }
}
