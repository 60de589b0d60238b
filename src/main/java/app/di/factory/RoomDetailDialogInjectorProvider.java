package app.di.factory;

import javax.inject.Provider;

public class RoomDetailDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public RoomDetailDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomDetailInjectorFactory(null);
  }
}
