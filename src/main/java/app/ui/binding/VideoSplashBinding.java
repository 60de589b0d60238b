/*
 * Binds a live-stream layout that has no binding variables. It only locates the video renderer,
 * the fragment and splash containers and the splash stub. Each pass just clears the dirty flag and
 * flushes the splash stub's binding once it has been inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obbetra.bora.R;
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

public class VideoSplashBinding extends LiveStreamBindingBase {

   /**
    * Indexes 1 to 4 must match the casts in the private constructor; index 0 is the root.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();

   static {
      viewIdMap.put(R.id.video, 1);
      viewIdMap.put(R.id.fragment_container, 2);
      viewIdMap.put(R.id.splash_container, 3);
      viewIdMap.put(R.id.splash, 4);
   }

   public long mDirtyFlags = -1;

   public VideoSplashBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
   }

   private VideoSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields are registered, so onFieldChange never has an observable to report.
      super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[4]), (FrameLayout) bindings[3], (LayeredSurfaceViewRenderer) bindings[1]);
      this.rootLayout.setTag(null);
      this.splash.setContainingBinding(this);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
      // getBinding is null until the stub is inflated, so nothing runs before then.
      ViewDataBinding splashBinding = this.splash.getBinding();
      if (splashBinding != null) {
         splashBinding.executePendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value works here, because the flag only drives hasPendingBindings and is
         // cleared in executeBindings.
         mDirtyFlags = 1;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
