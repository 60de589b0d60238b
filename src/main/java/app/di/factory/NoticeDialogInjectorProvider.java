package app.di.factory;

import javax.inject.Provider;

public class NoticeDialogInjectorProvider implements Provider<Object> {
  public final AppComponent component;

  public NoticeDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NoticeInjectorFactory(null);
  }
}
