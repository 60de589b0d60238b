package app.di.factory;

import javax.inject.Provider;

public class PreferencesActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PreferencesActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PreferencesInjectorFactory(null);
  }
}
