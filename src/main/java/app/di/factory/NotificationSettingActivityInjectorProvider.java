package app.di.factory;

import javax.inject.Provider;

public class NotificationSettingActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public NotificationSettingActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NotificationSettingInjectorFactory(null);
  }
}
