package app.di.factory;

import javax.inject.Provider;

public class RoomListFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public RoomListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListInjectorFactory(null);
  }
}
