package app.di.factory;

import javax.inject.Provider;

public class FriendListActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public FriendListActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FriendListInjectorFactory(null);
  }
}
