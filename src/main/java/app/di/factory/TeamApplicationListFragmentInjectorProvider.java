package app.di.factory;

import javax.inject.Provider;

public class TeamApplicationListFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamApplicationListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamApplicationListInjectorFactory(null);
  }
}
