/*
 * Zero-argument function that returns the dialog fragment captured at construction, so that
 * fragment can be passed where a provider function is expected.
 */
package app.activity;

import com.obbetra.bora.base.app.BaseInjectDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<BaseInjectDialogFragment> implements Function0<BaseInjectDialogFragment> {
   public final BaseInjectDialogFragment fragment;

   public BaseInjectDialogFragment invoke() {
      return this.fragment;
   }

   public FragmentGetter(BaseInjectDialogFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
