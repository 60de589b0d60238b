package app.di.factory;

import javax.inject.Provider;

public class BottomFollowRecommendDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public BottomFollowRecommendDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BottomFollowRecommendInjectorFactory(null);
  }
}
