package app.di.factory;

import javax.inject.Provider;

public class RegionSelectionFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public RegionSelectionFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RegionSelectionInjectorFactory(null);
  }
}
