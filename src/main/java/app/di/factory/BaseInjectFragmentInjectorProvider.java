package app.di.factory;

import javax.inject.Provider;

public class BaseInjectFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BaseInjectFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseInjectFragmentInjectorFactory(null);
  }
}
