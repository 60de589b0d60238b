package app.di.factory;

import javax.inject.Provider;

public class ItemStoreWebViewActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public ItemStoreWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ItemStoreWebViewInjectorFactory(null);
  }
}
