package app.di.factory;

import javax.inject.Provider;

public class SearchActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public SearchActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SearchInjectorFactory(null);
  }
}
