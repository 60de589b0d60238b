package app.di.factory;

import javax.inject.Provider;

public class FacebookLoginFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public FacebookLoginFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FacebookLoginInjectorFactory(null);
  }
}
