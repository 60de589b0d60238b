package app.di.factory;

import javax.inject.Provider;

public class TeamMemberManageFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamMemberManageFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamMemberManageInjectorFactory(null);
  }
}
