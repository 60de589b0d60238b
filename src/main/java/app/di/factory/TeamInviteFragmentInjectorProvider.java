package app.di.factory;

import javax.inject.Provider;

public class TeamInviteFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamInviteFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamInviteInjectorFactory(null);
  }
}
