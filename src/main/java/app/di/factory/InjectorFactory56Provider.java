/*
 * Holds an AppComponent, and each get() call creates a fresh InjectorFactory56 inner instance tied
 * to that component, typed only as Object.
 */
package app.di.factory;

import javax.inject.Provider;

public class InjectorFactory56Provider implements Provider<Object> {
      public final AppComponent component;

      public InjectorFactory56Provider(AppComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return component.new InjectorFactory56();
      }
    }
