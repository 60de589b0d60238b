package app.di.factory;

import javax.inject.Provider;

public class ViewerListDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public ViewerListDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ViewerListInjectorFactory(null);
  }
}
