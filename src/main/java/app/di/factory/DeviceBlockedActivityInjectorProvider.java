package app.di.factory;

import javax.inject.Provider;

public class DeviceBlockedActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public DeviceBlockedActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DeviceBlockedInjectorFactory(null);
  }
}
