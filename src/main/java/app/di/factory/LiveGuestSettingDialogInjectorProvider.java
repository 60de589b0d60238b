package app.di.factory;

import javax.inject.Provider;

public class LiveGuestSettingDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LiveGuestSettingDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveGuestSettingInjectorFactory(null);
  }
}
