package app.di.factory;

import javax.inject.Provider;

public class KeywordSelectDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public KeywordSelectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new KeywordSelectInjectorFactory(null);
  }
}
