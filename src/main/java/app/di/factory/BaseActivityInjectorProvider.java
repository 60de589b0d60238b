package app.di.factory;

import javax.inject.Provider;

public class BaseActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BaseActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseActivityInjectorFactory(null);
  }
}
