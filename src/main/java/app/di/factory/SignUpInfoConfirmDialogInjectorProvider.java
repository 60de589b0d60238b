package app.di.factory;

import javax.inject.Provider;

public class SignUpInfoConfirmDialogInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public SignUpInfoConfirmDialogInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInfoConfirmInjectorFactory(null);
  }
}
