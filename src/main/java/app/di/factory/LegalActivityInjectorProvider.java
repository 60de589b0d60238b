package app.di.factory;

import javax.inject.Provider;

public class LegalActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LegalActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LegalInjectorFactory(null);
  }
}
