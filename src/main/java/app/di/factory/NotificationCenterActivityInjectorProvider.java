package app.di.factory;

import javax.inject.Provider;

public class NotificationCenterActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public NotificationCenterActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NotificationCenterInjectorFactory(null);
  }
}
