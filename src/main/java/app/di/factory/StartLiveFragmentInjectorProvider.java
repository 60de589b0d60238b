package app.di.factory;

import javax.inject.Provider;

public class StartLiveFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public StartLiveFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new StartLiveInjectorFactory(null);
  }
}
