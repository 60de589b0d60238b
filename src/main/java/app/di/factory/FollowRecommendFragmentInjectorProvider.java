package app.di.factory;

import javax.inject.Provider;

public class FollowRecommendFragmentInjectorProvider implements Provider<Object> {
  public final AppComponent.SignUpInjector component;

  public FollowRecommendFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FollowRecommendInjectorFactory(null);
  }
}
