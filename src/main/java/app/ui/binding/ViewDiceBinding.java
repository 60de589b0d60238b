package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

/**
 * The dice view (view_dice): the animated dice, the two dice faces shown after the roll and the
 * play button. position is the dice count: the second face shows only for two dice. enabled is a
 * roll in play (DiceResetConsumer sets it as the roll starts, DiceStopAction clears it with the
 * result): the animation shows, the faces wait. Dirty bits: 0x1 position, 0x2 enabled, 0x4 full
 * rebind.
 */
public class ViewDiceBinding extends ImageOverlayBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The animated dice has an id: the dice view moves it with a ConstraintSet.
    sViewsWithIds.put(R.id.dice_animation, 1);
  }

  public long dirtyFlags = -1L;

  public ViewDiceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ViewDiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (SimpleDraweeView) bindings[1],
        (ImageView) bindings[2], (ImageView) bindings[3], (ImageButton) bindings[4]);
    this.diceContainer.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.playButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setPosition(int position) {
    this.position = position;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 173:
        setPosition(ViewDataBinding.safeUnbox((Integer) variable));
        return true;
      case 27:
        setEnabled(ViewDataBinding.safeUnbox((Boolean) variable));
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((flags & 0x7L) != 0L) {
      BindingAdapters.setGoneWhen(this.rightIcon, this.position < 2 || this.enabled);
    }
    if ((flags & 0x6L) != 0L) {
      BindingAdapters.setGoneWhen(this.leftIcon, this.enabled);
      BindingAdapters.setGoneWhen(this.diceAnimation, !this.enabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
