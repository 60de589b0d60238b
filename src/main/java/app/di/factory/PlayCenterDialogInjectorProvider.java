package app.di.factory;

import javax.inject.Provider;

public class PlayCenterDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PlayCenterDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PlayCenterInjectorFactory(null);
  }
}
