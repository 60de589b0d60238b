package app.di.factory;

import javax.inject.Provider;

public class DirectMessageSettingDialogInjectorProvider implements Provider<Object> {
  public final AppComponent.DirectMessageWebViewInjector component;

  public DirectMessageSettingDialogInjectorProvider(AppComponent.DirectMessageWebViewInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DirectMessageSettingFragmentInjectorFactory(null);
  }
}
