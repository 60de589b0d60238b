package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.live.room.FollowerInviteAdapter;
import app.ui.fullscreen.GalleryNavIcon;

import com.obbetra.bora.R;

/**
 * The live-room "invite followers" dialog (dialog_fragment_live_invite_follower): a title bar, a
 * pull-to-refresh follower list and an empty text. The list shows the adapter; the refresh
 * indicator follows a loading list state; the empty text shows when the adapter has no rows and
 * nothing is loading. Dirty bits: 0x1 title include, 0x2 item (observed), 0x4 listState,
 * 0x8 full rebind.
 */
public class DialogFragmentLiveInviteFollowerBinding extends RefreshListBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  static {
    // The root (slot 0) includes the title bar, bound into slot 4.
    sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {4},
        new int[] {R.layout.layout_title});
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public DialogFragmentLiveInviteFollowerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private DialogFragmentLiveInviteFollowerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: 0 the title include, 1 the adapter.
    super(bindingComponent, root, 2, (TextView) bindings[3], (RecyclerView) bindings[1],
        (SwipeRefreshLayout) bindings[2], (TitleLayoutBinding) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.followerList.setTag(null);
    this.refreshLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setItem(FollowerInviteAdapter item) {
    updateRegistration(1, item);
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setListState(ResultState listState) {
    this.listState = listState;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 4:
        setItem((FollowerInviteAdapter) variable);
        return true;
      case 251:
        setListState((ResultState) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        // Any change on the adapter (rows added or removed) re-reads the empty state.
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    FollowerInviteAdapter item = this.item;
    boolean loading = this.listState instanceof ResultState.Loading;
    if ((flags & 0xaL) != 0L) {
      BindingAdapters.setAdapter(this.followerList, item);
    }
    if ((flags & 0xcL) != 0L) {
      this.refreshLayout.setRefreshing(loading);
    }
    if ((flags & 0xeL) != 0L) {
      // A null adapter counts as empty; the empty text stays hidden while loading.
      boolean empty = item == null || item.getItemCount() == 0;
      BindingAdapters.setGoneWhen(this.titleText, !empty || loading);
    }
    if ((flags & 0x8L) != 0L) {
      this.titleToolbar.setNavigationType(GalleryNavIcon.CLOSE);
      this.titleToolbar.setTitle(getRoot().getResources().getString(R.string.live_room_invite_followers));
    }
    executeBindingsOn(this.titleToolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return this.titleToolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    this.titleToolbar.invalidateAll();
    requestRebind();
  }
}
