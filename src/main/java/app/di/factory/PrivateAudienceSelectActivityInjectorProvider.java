package app.di.factory;

import javax.inject.Provider;

public class PrivateAudienceSelectActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PrivateAudienceSelectActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PrivateAudienceSelectInjectorFactory(null);
  }
}
