package app.di.factory;

import javax.inject.Provider;

public class RouletteOptionDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public RouletteOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RouletteOptionInjectorFactory(null);
  }
}
