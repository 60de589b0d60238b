package app.di.factory;

import javax.inject.Provider;

public class TeamTimelineFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamTimelineFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamTimelineInjectorFactory(null);
  }
}
