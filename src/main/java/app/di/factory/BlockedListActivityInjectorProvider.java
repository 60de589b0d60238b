package app.di.factory;

import javax.inject.Provider;

public class BlockedListActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BlockedListActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BlockedListInjectorFactory(null);
  }
}
