package app.di.factory;

import javax.inject.Provider;

public class ModifyProfileActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public ModifyProfileActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ModifyProfileInjectorFactory(null);
  }
}
