package app.di.factory;

import javax.inject.Provider;

public class InviteGuestDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public InviteGuestDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new InviteGuestInjectorFactory(null);
  }
}
