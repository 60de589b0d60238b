/*
 * Supplies a new NotificationInjectorFactory on each get(), built as an inner instance of the held
 * AppComponent.
 */
package app.di.factory;

import javax.inject.Provider;

public class NotificationInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public NotificationInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NotificationInjectorFactory(null);
  }
}
