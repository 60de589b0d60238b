package app.di.factory;

import javax.inject.Provider;

public class BeautyEffectDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BeautyEffectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BeautyEffectInjectorFactory(null);
  }
}
