package app.di.factory;

import javax.inject.Provider;

public class EditImageActivityInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public EditImageActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new EditImageInjectorFactory(null);
  }
}
