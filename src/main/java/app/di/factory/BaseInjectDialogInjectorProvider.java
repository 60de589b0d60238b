package app.di.factory;

import javax.inject.Provider;

public class BaseInjectDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BaseInjectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseInjectDialogFragmentInjectorFactory(null);
  }
}
