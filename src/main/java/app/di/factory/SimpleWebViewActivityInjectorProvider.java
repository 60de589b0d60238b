package app.di.factory;

import javax.inject.Provider;

public class SimpleWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public SimpleWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SimpleWebViewInjectorFactory(null);
  }
}
