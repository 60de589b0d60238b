package app.di.factory;

import javax.inject.Provider;

public class TeamActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamActivityInjectorFactory(null);
  }
}
