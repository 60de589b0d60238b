package app.di.factory;

import javax.inject.Provider;

public class RegionSelectionDialogInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public RegionSelectionDialogInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RegionSelectionDialogInjectorFactory(null);
  }
}
