package app.di.factory;

import javax.inject.Provider;

public class SymbolListFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public SymbolListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SymbolListInjectorFactory(null);
  }
}
