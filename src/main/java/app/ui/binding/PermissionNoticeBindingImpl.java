package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.permission2.PermissionViewModel;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.PermissionNoticeView;

/**
 * Dirty bits: 0x1 viewModel replaced or fully changed; 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 the view
 * model's field ids 236, 18, 20, 154, 156, 249; 0x80 everything.
 */
public class PermissionNoticeBindingImpl extends PermissionNoticeBinding {

  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout rootLayout;
  // bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public PermissionNoticeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots. The scroll view (4) and message (5) are found by id, not tag, so their tags are
    // not cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PermissionNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (PermissionNoticeView) bindings[1], (Button) bindings[3],
        (TextView) bindings[5], (PermissionNoticeView) bindings[2], (ScrollView) bindings[4]);
    this.permissionNotice.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryNotice.setTag(null);
    this.setRootTag(root);
    // Replaces the initial -1 with 0x80, so the first pass evaluates everything.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(com.obbetra.bora.R.id.message, 5);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    PermissionNoticeView.PermissionType cameraNotice = null;
    PermissionNoticeView.PermissionType micNotice = null;
    boolean granted = false;
    boolean vmPendingCamera = false;
    boolean vmPendingCameraAndVmPendingMic = false;
    boolean vmPendingMic = false;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PermissionViewModel viewModel = this.viewModel;

    // 0xff covers every bit, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {

        if ((dirtyFlags & 0x89L) != 0) {

            if (viewModel != null) {
              // read viewModel.cameraNotice
              cameraNotice = viewModel.cameraNotice;
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            if (viewModel != null) {
              // read viewModel.micNotice
              micNotice = viewModel.micNotice;
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            if (viewModel != null) {
              // read viewModel.isPermissionGranted()
              granted = viewModel.isPermissionGranted();
            }
          // read !viewModel.isPermissionGranted()
          granted = !granted;
        }
        if ((dirtyFlags & 0x85L) != 0) {

            if (viewModel != null) {
              // read viewModel.pendingCamera
              vmPendingCamera = viewModel.pendingCamera;
            }
        }
        // Both flags are read again because 0x40 alone does not trigger the separate camera and
        // mic reads. The button is enabled only when both are pending, and disabled with no view
        // model.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (viewModel != null) {
              // read viewModel.pendingCamera
              vmPendingCamera = viewModel.pendingCamera;
              // read viewModel.pendingMic
              vmPendingMic = viewModel.pendingMic;
            }
          // read (viewModel.pendingCamera) && (viewModel.pendingMic)
          vmPendingCameraAndVmPendingMic = vmPendingCamera && vmPendingMic;
        }
        if ((dirtyFlags & 0x91L) != 0) {

            if (viewModel != null) {
              // read viewModel.pendingMic
              vmPendingMic = viewModel.pendingMic;
            }
        }
    }
    if ((dirtyFlags & 0x85L) != 0) {

      PermissionNoticeView.setCheckedIfChanged(this.permissionNotice, vmPendingCamera);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      PermissionNoticeView.setPermissionType(this.permissionNotice, cameraNotice);
    }
    // The listeners do not depend on the view model, so they are attached only on full
    // invalidation.
    if ((dirtyFlags & 0x80L) != 0) {

      PermissionNoticeView.setCheckedChangeListener(this.permissionNotice, null, permissionNoticeandroidCheckedAttrChanged);
      PermissionNoticeView.setCheckedChangeListener(this.secondaryNotice, null, secondaryNoticeandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      this.actionButton.setEnabled(vmPendingCameraAndVmPendingMic);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      BindingAdapters.setGoneWhen(this.rootLayout, granted);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      PermissionNoticeView.setCheckedIfChanged(this.secondaryNotice, vmPendingMic);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      PermissionNoticeView.setPermissionType(this.secondaryNotice, micNotice);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PermissionViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 marks everything under 0x1. Unlisted ids return false and cause no rebind.
   */
  private boolean onChangeViewModel(PermissionViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 236) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 154) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 156) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 249) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 292 is accepted; any other id returns false.
    if (292 == variableId) {
      setViewModel((PermissionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PermissionViewModel ViewModel) {
    // Moves the listener for local field 0 to the new view model, so its field changes reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  /**
   * Example: checking the camera notice sets pendingCamera and notifies 18 and 249. That sets 0x4
   * and 0x40, so the camera check state and the button's enabled state are recomputed.
   */
  public InverseBindingListener permissionNoticeandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of permissionNotice.checked
      boolean callbackArg_0 = permissionNotice.isChecked();
      // Reads whichever view model is bound when the event fires.
      PermissionViewModel viewModel = PermissionNoticeBindingImpl.this.viewModel;
      // Writing only on a real change stops a set, notify, rebind, set loop. With no view model
      // the change is dropped.
      if (viewModel != null && callbackArg_0 != viewModel.pendingCamera) {
        viewModel.pendingCamera = callbackArg_0;
        viewModel.notifyChanged(18);
        viewModel.notifyChanged(249);
      }
    }
  };
  public InverseBindingListener secondaryNoticeandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of secondaryNotice.checked
      boolean callbackArg_0 = secondaryNotice.isChecked();
      PermissionViewModel viewModel = PermissionNoticeBindingImpl.this.viewModel;
      if (viewModel != null && callbackArg_0 != viewModel.pendingMic) {
        viewModel.pendingMic = callbackArg_0;
        viewModel.notifyChanged(154);
        viewModel.notifyChanged(249);
      }
    }
  };
}
