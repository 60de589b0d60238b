/*
 * Holds a DirectMessageWebViewInjector, and each get() call builds a new ChildInjectorFactory
 * inner instance bound to that injector, returned only as an Object.
 */
package app.di.factory;

import javax.inject.Provider;

public class DirectMessageWebViewChildInjectorFactoryProvider implements Provider<Object> {
      public final AppComponent.DirectMessageWebViewInjector component;

      public DirectMessageWebViewChildInjectorFactoryProvider(AppComponent.DirectMessageWebViewInjector component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return component.new ChildInjectorFactory();
      }
    }
