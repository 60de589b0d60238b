package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers the lookup, calling l3.m.g.e with the host and view id on each invoke.
 */
public final class InjectorProvider extends Lambda implements Function0 {
   public final BaseInjectActivity host;
   public final int viewId;

   public Object invoke() {
      return l3.m.g.e(this.host, this.viewId);
   }

   public InjectorProvider(BaseInjectActivity host, int viewId) {
      super(0);
      this.host = host;
      this.viewId = viewId;
   }
}
