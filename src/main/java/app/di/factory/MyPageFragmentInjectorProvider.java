package app.di.factory;

import javax.inject.Provider;

public class MyPageFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public MyPageFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MyPageInjectorFactory(null);
  }
}
