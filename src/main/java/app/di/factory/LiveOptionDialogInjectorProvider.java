package app.di.factory;

import javax.inject.Provider;

public class LiveOptionDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LiveOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveOptionInjectorFactory(null);
  }
}
