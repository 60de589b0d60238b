package app.di.factory;

import javax.inject.Provider;

public class TeamPlusDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public TeamPlusDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamPlusInjectorFactory(null);
  }
}
