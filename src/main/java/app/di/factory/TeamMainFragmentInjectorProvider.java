package app.di.factory;

import javax.inject.Provider;

public class TeamMainFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamMainFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamMainInjectorFactory(null);
  }
}
