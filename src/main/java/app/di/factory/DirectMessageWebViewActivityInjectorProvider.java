package app.di.factory;

import javax.inject.Provider;

public class DirectMessageWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public DirectMessageWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DirectMessageWebViewInjectorFactory(null);
  }
}
