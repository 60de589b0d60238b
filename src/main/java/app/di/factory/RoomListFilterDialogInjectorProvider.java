package app.di.factory;

import javax.inject.Provider;

public class RoomListFilterDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public RoomListFilterDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListFilterInjectorFactory(null);
  }
}
