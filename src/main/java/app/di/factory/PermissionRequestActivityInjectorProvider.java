package app.di.factory;

import javax.inject.Provider;

public class PermissionRequestActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PermissionRequestActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PermissionRequestInjectorFactory(null);
  }
}
