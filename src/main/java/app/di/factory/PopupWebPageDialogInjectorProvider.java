package app.di.factory;

import javax.inject.Provider;

public class PopupWebPageDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PopupWebPageDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PopupWebPageInjectorFactory(null);
  }
}
