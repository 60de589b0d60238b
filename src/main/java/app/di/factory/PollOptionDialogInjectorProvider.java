package app.di.factory;

import javax.inject.Provider;

public class PollOptionDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public PollOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PollOptionInjectorFactory(null);
  }
}
