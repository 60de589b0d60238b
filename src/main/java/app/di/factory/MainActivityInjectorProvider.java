package app.di.factory;

import javax.inject.Provider;

public class MainActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public MainActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MainActivityInjectorFactory(null);
  }
}
