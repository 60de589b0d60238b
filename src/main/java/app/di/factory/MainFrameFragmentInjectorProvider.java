package app.di.factory;

import javax.inject.Provider;

public class MainFrameFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public MainFrameFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MainFrameInjectorFactory(null);
  }
}
