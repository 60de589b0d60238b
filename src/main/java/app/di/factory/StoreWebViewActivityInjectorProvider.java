package app.di.factory;

import javax.inject.Provider;

public class StoreWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public StoreWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new StoreWebViewInjectorFactory(null);
  }
}
