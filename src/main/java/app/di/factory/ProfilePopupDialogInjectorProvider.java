package app.di.factory;

import javax.inject.Provider;

public class ProfilePopupDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public ProfilePopupDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ProfilePopupInjectorFactory(null);
  }
}
