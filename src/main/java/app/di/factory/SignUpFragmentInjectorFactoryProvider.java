/*
 * Supplies a new SignUpFragmentInjectorFactory on each get(), built as an inner instance of the
 * held SignUpInjector subcomponent rather than of AppComponent itself.
 */
package app.di.factory;

import javax.inject.Provider;

public class SignUpFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector subcomponent;

  public SignUpFragmentInjectorFactoryProvider(AppComponent.SignUpInjector subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override public Object get() {
    return subcomponent.new SignUpFragmentInjectorFactory(null);
  }
}
