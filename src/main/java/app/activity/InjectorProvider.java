package app.activity;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers the lookup, calling DataBindingUtil.setContentView with the host and layout id on each invoke.
 */
public final class InjectorProvider extends Lambda implements Function0 {
   public final BaseInjectActivity host;
   public final int viewId;

   public Object invoke() {
      return DataBindingUtil.setContentView(this.host, this.viewId);
   }

   public InjectorProvider(BaseInjectActivity host, int viewId) {
      super(0);
      this.host = host;
      this.viewId = viewId;
   }
}
