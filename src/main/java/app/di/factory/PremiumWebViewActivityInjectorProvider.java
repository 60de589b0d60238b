package app.di.factory;

import javax.inject.Provider;

public class PremiumWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PremiumWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PremiumWebViewInjectorFactory(null);
  }
}
