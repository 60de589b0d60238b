package app.di.factory;

import javax.inject.Provider;

public class RoomListTabFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public RoomListTabFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListTabInjectorFactory(null);
  }
}
