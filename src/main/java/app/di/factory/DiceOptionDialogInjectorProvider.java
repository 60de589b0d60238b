package app.di.factory;

import javax.inject.Provider;

public class DiceOptionDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public DiceOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DiceOptionInjectorFactory(null);
  }
}
