package app.di.factory;

import javax.inject.Provider;

public class LiveBoostDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LiveBoostDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveBoostInjectorFactory(null);
  }
}
