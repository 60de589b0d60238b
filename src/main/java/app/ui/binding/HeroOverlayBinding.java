/*
 * Binds a layout whose views are shown or hidden by two variables, a loading flag and an active
 * value. Setters record which variable changed as a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views that depend on a
 * changed bit. Loading drives the spacer, banner and content layouts, and active drives the
 * message text. The constructor maps the view tree once, clears the binding tags and forces a full
 * first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;

import com.obbetra.bora.R;

public class HeroOverlayBinding extends LoadingBinding {
  /**
   * Maps view ids to slots 5 to 13 of the array that mapBindings fills. Slots 0 to 4 are filled
   * from the layout's binding tags, which the constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backdrop_overlay, 5);
    sViewsWithIds.put(R.id.backdrop_image, 6);
    sViewsWithIds.put(R.id.full_screen_overlay, 7);
    sViewsWithIds.put(R.id.full_screen_image, 8);
    sViewsWithIds.put(R.id.half_screen_overlay, 9);
    sViewsWithIds.put(R.id.half_screen_image, 10);
    sViewsWithIds.put(R.id.afk_overlay, 11);
    sViewsWithIds.put(R.id.progress, 12);
    sViewsWithIds.put(R.id.horizontal_center_guideline, 13);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public HeroOverlayBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 14 is the length of the bindings array, one slot for each index from 0 to 13 that the
    // private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private HeroOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (Space) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[12]
        );
    // The tags only guide mapBindings to these views, so they are reset to null once the views are
    // found.
    this.spacer.setTag(null);
    this.contentLayout.setTag(null);
    this.bannerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    // Storing this binding under the dataBinding tag of root lets library lookups such as
    // DataBindingUtil.getBinding find it from the view.
    root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
    // Marks everything dirty, so the first executeBindings sets every view even if no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) is in both masks used by executeBindings, so every view is rebound.
        // Assigning the bit instead of OR-ing it loses nothing, because this bit already covers
        // the other two.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the full-invalidate bit, means executeBindings still has views to
        // update.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 78 is routed through setLoading, which takes a primitive boolean. The Boolean is unboxed,
    // so a null value here throws NullPointerException.
    if (78 == variableId) {
        setLoading((java.lang.Boolean) variable);
    }
    else if (95 == variableId) {
        // Id 95 is stored directly and sets flag 1 (0x2), so only the message text is rebound.
        this.active = (java.lang.Boolean) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    else {
        // Any other id changes nothing and returns false, so the caller knows this layout has no
        // such variable.
        variableSet = false;
    }
        return variableSet;
  }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Flag 0 (0x1) makes executeBindings rebind only the three loading-driven views and
            // leave the message alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change reported by an observed field never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setter that runs during binding
            // then sets its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean LoadingNot = false;
        boolean Loading = loading;
        boolean hasData = active;

        // Mask 0x5 is flag 0 or flag 2. For example, after setLoading(true) the flags are 0x1, so
        // 0x1 & 0x5 is nonzero and LoadingNot becomes false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read !Loading
                LoadingNot = !Loading;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With loading true, the spacer and banner receive true and the content layout
            // receives false. With loading false, the values flip.
            BindingAdapters.setVisible(this.spacer, Loading);
            BindingAdapters.setVisible(this.contentLayout, LoadingNot);
            BindingAdapters.setVisible(this.bannerLayout, Loading);
        }
        // Mask 0x6 is flag 1 or flag 2, so a change to loading alone (0x1 & 0x6 is 0) leaves the
        // message text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.messageText, hasData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): hasData
        flag 2 (0x4L): null
    flag mapping end*/
}
