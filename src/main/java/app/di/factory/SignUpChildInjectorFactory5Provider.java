/*
 * Keeps a SignUpInjector, and each get() call builds a new ChildInjectorFactory5 inner instance
 * bound to that injector, handed back as an untyped Object.
 */
package app.di.factory;

import javax.inject.Provider;

public class SignUpChildInjectorFactory5Provider implements Provider<Object> {
      public final AppComponent.SignUpInjector component;

      public SignUpChildInjectorFactory5Provider(AppComponent.SignUpInjector component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return component.new ChildInjectorFactory5();
      }
    }
