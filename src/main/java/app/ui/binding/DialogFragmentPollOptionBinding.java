package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.live.poll.ui.PollOptionEditAdapter;
import app.live.poll.ui.PollViewModel;

import com.obbetra.bora.R;
import com.galtedor.bora.api.client.model.PollConstraintsInfo;
import app.playcenter.PlayItemConstraintsInfo;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

/**
 * The poll set-up dialog (dialog_fragment_poll_option): a title bar whose button is enabled while
 * there is no fee or it is in range (active), the poll title input (query, two-way) with a clear button shown
 * while it has focus (loading) and text, the editable option list and the add button.
 * Dirty bits: 0x1 title include, 0x2 viewModel, 0x4 adapter, 0x8 query, 0x10 loading,
 * 0x20 active, 0x40 full rebind.
 */
public class DialogFragmentPollOptionBinding extends PlaySearchBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  static {
    // The root (slot 0) includes the dialog title bar, bound into slot 10.
    sIncludes.setIncludes(0, new String[] {"layout_title_dialog"}, new int[] {10},
        new int[] {R.layout.layout_title_dialog});
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  /** Writes the title input's text back into query. */
  public final InverseBindingListener queryListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      query = TextViewBindingAdapter.getTextString(searchInput);
      synchronized (DialogFragmentPollOptionBinding.this) {
        dirtyFlags |= 0x8L;
      }
      requestRebind();
    }
  };

  public DialogFragmentPollOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
  }

  private DialogFragmentPollOptionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: the title include and the view model (its fee switch).
    super(bindingComponent, root, 2, (FrameLayout) bindings[1], (ConstraintLayout) bindings[9],
        (PlayItemOptionFeeView) bindings[2], (View) bindings[3], (RecyclerView) bindings[4],
        (NestedScrollView) bindings[5], (EditText) bindings[6], (ImageButton) bindings[7],
        (TextView) bindings[8], (ItemTextBinding) bindings[10]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.optionList.setTag(null);
    this.searchInput.setTag(null);
    this.titleInputClear.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(PollViewModel viewModel) {
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  @Override
  public void setAdapter(PollOptionEditAdapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setQuery(String query) {
    this.query = query;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setActive(boolean active) {
    this.active = active;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 292:
        setViewModel((PollViewModel) variable);
        return true;
      case 4:
        setAdapter((PollOptionEditAdapter) variable);
        return true;
      case 199:
        setQuery((String) variable);
        return true;
      case 78:
        setLoading(ViewDataBinding.safeUnbox((Boolean) variable));
        return true;
      case 95:
        setActive(ViewDataBinding.safeUnbox((Boolean) variable));
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (localFieldId == 1) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    String query = this.query;
    if ((flags & 0x44L) != 0L) {
      BindingAdapters.setAdapter(this.optionList, this.adapter);
    }
    if ((flags & 0x48L) != 0L) {
      TextViewBindingAdapter.setText(this.searchInput, query);
    }
    if ((flags & 0x58L) != 0L) {
      // The clear button shows while the title input has focus and holds text.
      boolean showClear = this.loading && query != null && query.length() > 0;
      BindingAdapters.setGoneWhen(this.titleInputClear, !showClear);
    }
    if ((flags & 0x62L) != 0L) {
      PollConstraintsInfo constraints = viewModel != null ? viewModel.getConstraintsInfo() : null;
      boolean feeEnabled = viewModel != null && viewModel.getFeeEnabled();
      if ((flags & 0x42L) != 0L) {
        this.feeView.setPlayItemConstraintInfo(constraints != null
            ? new PlayItemConstraintsInfo(constraints.getMinPlayFee(), constraints.getMaxPlayFee()) : null);
        this.feeView.setExpanded(feeEnabled);
        this.feeView.setFeeLabel(constraints != null ? getRoot().getResources().getString(
            R.string.poll_option_fee_gift_label, constraints.getMinPlayFee(), constraints.getMaxPlayFee()) : null);
      }
      // The title bar's button: a poll without a fee, or with a fee in range.
      this.titleLayout.setVisible(!feeEnabled || this.active);
    }
    if ((flags & 0x40L) != 0L) {
      // The title bar reads "Poll", the fee's toggle "Gift to vote".
      this.titleLayout.setText(getRoot().getResources().getString(R.string.title_poll));
      this.feeView.setToggleLabel(getRoot().getResources().getString(R.string.poll_option_gift));
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.queryListener);
    }
    executeBindingsOn(this.titleLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return this.titleLayout.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    this.titleLayout.invalidateAll();
    requestRebind();
  }
}
