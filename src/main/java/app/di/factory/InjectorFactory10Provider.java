/*
 * Holds an AppComponent, and each get() call creates a fresh InjectorFactory10 inner instance tied
 * to that component, typed only as Object.
 */
package app.di.factory;

import javax.inject.Provider;

public class InjectorFactory10Provider implements Provider<Object> {
      public final AppComponent component;

      public InjectorFactory10Provider(AppComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return component.new InjectorFactory10();
      }
    }
