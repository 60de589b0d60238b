package app.di.factory;

import javax.inject.Provider;

public class UserSearchResultFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public UserSearchResultFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new UserSearchResultInjectorFactory(null);
  }
}
