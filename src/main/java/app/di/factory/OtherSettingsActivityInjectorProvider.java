package app.di.factory;

import javax.inject.Provider;

public class OtherSettingsActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public OtherSettingsActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new OtherSettingsInjectorFactory(null);
  }
}
