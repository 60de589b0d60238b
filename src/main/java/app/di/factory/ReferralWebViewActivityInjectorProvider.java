package app.di.factory;

import javax.inject.Provider;

public class ReferralWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public ReferralWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ReferralWebViewInjectorFactory(null);
  }
}
