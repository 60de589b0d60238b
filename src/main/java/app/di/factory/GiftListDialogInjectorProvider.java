package app.di.factory;

import javax.inject.Provider;

public class GiftListDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public GiftListDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new GiftListInjectorFactory(null);
  }
}
