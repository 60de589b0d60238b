package app.di.factory;

import javax.inject.Provider;

public class UpdateTeamFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public UpdateTeamFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new UpdateTeamInjectorFactory(null);
  }
}
