package app.di.factory;

import javax.inject.Provider;

public class CreateTeamConfirmDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public CreateTeamConfirmDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new CreateTeamConfirmInjectorFactory(null);
  }
}
