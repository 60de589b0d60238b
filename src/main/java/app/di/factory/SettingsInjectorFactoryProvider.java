/*
 * Supplies a new SettingsInjectorFactory on each get(), built as an inner instance of the held
 * AppComponent.
 */
package app.di.factory;

import javax.inject.Provider;

public class SettingsInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SettingsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SettingsInjectorFactory(null);
  }
}
