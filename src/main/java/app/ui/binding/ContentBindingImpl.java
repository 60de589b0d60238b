/*
 * Concrete binding for ContentBinding's layout. Each setter stores its variable, raises a dirty
 * bit and requests a rebind; executeBindings then reads a snapshot of the bits and updates only
 * the affected views. The bits are 0x1 for the title layout, 0x2 for item, 0x4 for title, 0x8 for
 * description, 0x10 for viewModel and 0x20 for an observed item field change. 0x40 means a full
 * refresh, set by invalidateAll. The item adapter is observed through updateRegistration, so its
 * change notices arrive in onFieldChange and mark bits the same way. The included title binding is
 * fed from here and executed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.profile.premium.BlockedUserAdapter;
import app.ui.fullscreen.GalleryNavIcon;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentBindingImpl extends ContentBinding {

  /**
   * Describes the one included layout: the root view at slot 0 includes layout_title, and its
   * binding is placed at slot 4 of the bindings array.
   */
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout rootLayout;
  public final ProgressBar currentProgress;
  // bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the inflated views into a five-slot array: 0 root, 1 list, 2
    // description, 3 progress bar, 4 included title binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes two local observable fields to the base, matching onFieldChange: slot 0 for the title
    // layout and slot 1 for the item adapter.
    super(bindingComponent, root, 2, (TextView) bindings[2], (RecyclerView) bindings[1],
        (TitleLayoutBinding) bindings[4]);
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.descriptionView.setTag(null);
    this.listView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.currentProgress = (ProgressBar) bindings[3];
    this.currentProgress.setTag(null);
    this.setRootTag(root);
    // Replaces the initial -1 flags with the full-refresh bit and schedules the first pass.
    invalidateAll();
  }

  static {
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(
        0,
        new String[] {"layout_title"},
        new int[] {4},
        new int[] {R.layout.layout_title});
    // No extra views are collected by id alone.
    sViewsWithIds = null;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so a setter that runs during this pass
    // raises bits for the next pass instead of having them lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String description = this.description;
    ResultState viewModel = this.viewModel;
    BlockedUserAdapter item = this.item;

    boolean retryableViewModelGetValue = false;
    boolean descriptionVisibleVmHasItemsGetValue = false;
    boolean listVisibleVmHasItemsEmptyValueItem = false;
    boolean ret4descriptionVisibleValueItem2 = false;
    boolean emptyListemptyListVmHasItemsVmRetryable = false;
    boolean vmHasItemsVmRetryable = false;

    // Runs when viewModel was replaced or on a full refresh. A null viewModel leaves retryable
    // false, so the negation becomes true.
    if ((dirtyFlags & 0x50L) != 0) {

        if (viewModel != null) {
          // read viewModel.retryable
          retryableViewModelGetValue = viewModel.retryable;
        }
      // read !viewModel.retryable
      emptyListemptyListVmHasItemsVmRetryable = !retryableViewModelGetValue;
    }
    // Runs on an item change, item field 50, a viewModel change or a full refresh. With a null
    // item, isEmpty stays false, so hasItems becomes true. The 0x100 or 0x80 bit chosen here lives
    // only in the local snapshot and decides below whether retryable must be read.
    if ((dirtyFlags & 0x72L) != 0) {

        if (item != null) {
          // read item.items.isEmpty()
          ret4descriptionVisibleValueItem2 = item.items.isEmpty();
        }
      // read !item.items.isEmpty()
      listVisibleVmHasItemsEmptyValueItem = !ret4descriptionVisibleValueItem2;
      if ((dirtyFlags & 0x72L) != 0) {
        if (listVisibleVmHasItemsEmptyValueItem) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // The list's visibility takes this isEmpty value as it is.
        descriptionVisibleVmHasItemsGetValue = ret4descriptionVisibleValueItem2;
    }
    // retryable is needed for the or below only when the item list is empty. It is read here even
    // if the 0x50 block did not run.
    if ((dirtyFlags & 0x80L) != 0) {

        if (viewModel != null) {
          // read viewModel.retryable
          retryableViewModelGetValue = viewModel.retryable;
        }
    }
    // Example: 3 items gives true without reading retryable. 0 items gives the value of retryable,
    // so the description then shows only for a retryable state.
    if ((dirtyFlags & 0x72L) != 0) {

        // read ((!item.items.isEmpty()) || (viewModel.retryable))
        vmHasItemsVmRetryable = listVisibleVmHasItemsEmptyValueItem ? true : retryableViewModelGetValue;
    }
    if ((dirtyFlags & 0x48L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x72L) != 0) {

      BindingAdapters.setVisible(this.descriptionView, vmHasItemsVmRetryable);
    }
    if ((dirtyFlags & 0x42L) != 0) {

      // Only an item replacement or a full refresh reassigns the adapter; field 50 changes skip
      // this.
      BindingAdapters.setAdapter(this.listView, item);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      BindingAdapters.setVisible(this.listView, descriptionVisibleVmHasItemsGetValue);
    }
    // Progress hides while the view model is not retryable, and also when it is null.
    if ((dirtyFlags & 0x50L) != 0) {

      BindingAdapters.setVisible(this.currentProgress, emptyListemptyListVmHasItemsVmRetryable);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      // Pushes the title into the included binding, which applies it when it is executed below.
      this.titleLayout.setTitle(title);
    }
    if ((dirtyFlags & 0x40L) != 0) {

      // The close icon is set only on a full refresh, since no variable feeds it.
      this.titleLayout.setNavigationType(GalleryNavIcon.CLOSE);
    }
    // Runs the included layout's pending bindings after the values above have been pushed into it.
    executeBindingsOn(titleLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work when either this binding or its included title binding has
      // unevaluated bits.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x40 alone stands for every view binding, because every view-updating mask in
        // executeBindings contains it.
        dirtyFlags = 0x40L;
    }
    // Invalidates the included binding too, so a full refresh also redraws the title layout.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slots given to updateRegistration: 0 is the title layout and 1 is
    // the item adapter.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
      case 1 :
        return onChangeItem((BlockedUserAdapter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeItem(BlockedUserAdapter Item, int fieldId) {
    switch (fieldId) {
      // Field id 0 reports the adapter as a whole and raises the same bit as setItem.
      case 0: {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
        return true;
      }
      // Field 50 raises 0x20. That reruns the emptiness and visibility bindings but not
      // setAdapter.
      case 50: {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id this layout does not declare returns false, telling the caller the variable was not
    // applied.
    switch (variableId) {
      case 272 :
        setTitle((java.lang.String) variable);
        break;
      case 182 :
        setDescription((java.lang.String) variable);
        break;
      case 251 :
        setViewModel((ResultState) variable);
        break;
      case 4 :
        setItem((BlockedUserAdapter) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(272);
    // requestRebind schedules executeBindings instead of running it now, so several setters called
    // in a row share one pass.
    super.requestRebind();
  }
  @Override
  public void setDescription(java.lang.String Description) {
    this.description = Description;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(182);
    super.requestRebind();
  }
  @Override
  public void setViewModel(ResultState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }
  @Override
  public void setItem(BlockedUserAdapter Item) {
    // Registers the adapter as local field 1 so its change notices reach onChangeItem.
    updateRegistration(1, Item);
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
