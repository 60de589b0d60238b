package app.di.factory;

import javax.inject.Provider;

public class FullScreenWebPageDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public FullScreenWebPageDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FullScreenWebPageInjectorFactory(null);
  }
}
