package app.di.factory;

import javax.inject.Provider;

public class FirstLiveRatingDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public FirstLiveRatingDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FirstLiveRatingInjectorFactory(null);
  }
}
