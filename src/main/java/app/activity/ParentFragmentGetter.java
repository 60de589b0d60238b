/*
 * Zero-argument function that returns the parent fragment of a captured dialog fragment, read at
 * each call rather than at construction.
 */
package app.activity;

import androidx.fragment.app.Fragment;

import com.obbetra.bora.base.app.BaseInjectDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
   public final BaseInjectDialogFragment fragment;

   public Fragment invoke() {
      Fragment parentFragment = this.fragment.getParentFragment();
      // A dialog that is not nested in a fragment has no parent, so the call throws
      // IllegalArgumentException.
      if (parentFragment == null) {
         throw new IllegalArgumentException("Required value was null.");
      } else {
         return parentFragment;
      }
   }

   public ParentFragmentGetter(BaseInjectDialogFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
