package app.di.factory;

import javax.inject.Provider;

public class LiveInviteFollowerDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public LiveInviteFollowerDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveInviteFollowerInjectorFactory(null);
  }
}
