/*
 * Each get() asks the held provider for the current map from ViewModel class to provider and wraps
 * that map in a new ViewModelFactory. Because the Provider type is raw, callers receive only an
 * Object.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> component;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> component) {
    this.component = component;
  }

  @Override
  public Object get() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = component.get();
    return new ViewModelFactory(map);
  }
}
