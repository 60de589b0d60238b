/*
 * Holds an AppComponent, and each get() call creates a fresh InjectorFactory55 inner instance tied
 * to that component, typed only as Object.
 */
package app.di.factory;

import javax.inject.Provider;

public class InjectorFactory55Provider implements Provider<Object> {
      public final AppComponent component;

      public InjectorFactory55Provider(AppComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return component.new InjectorFactory55();
      }
    }
