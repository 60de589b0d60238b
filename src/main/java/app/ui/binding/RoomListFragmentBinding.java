/*
 * Binds an app bar, header buttons, pull-to-refresh and six included sub-bindings to two
 * variables: a window-insets listener and a RoomListViewModel. Setters and onFieldChange only OR
 * bits into dirtyFlags. executeBindings snapshots and clears those bits under the lock, derives
 * each view value only when its bit mask is hit, writes the views, then runs the included
 * bindings. The insets listener supplies the root's top padding. The view model supplies
 * connection, login, refresh and notification states, plus the object passed to the tab header.
 * invalidateAll marks this binding and every child dirty together.
 */
package app.ui.binding;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.obbetra.bora.R;

import app.activity.WindowInsetsListener;
import app.data.BindingAdapters;
import app.main.roomlist.RoomListViewModel;

public class RoomListFragmentBinding extends HomeBinding {
    /**
     * Eighteen view slots. Slot 6, the AppBarLayout, includes one layout into slot 14, and slot 7,
     * the header layout, includes five layouts into slots 9 to 13 in the listed order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final LinearLayout tabLayout;
    public final LinearLayout headerLayout;
    public long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, new String[] {"item_room_list_live_now_tab"}, new int[] {14}, new int[] {R.layout.item_room_list_live_now_tab});
        sIncludes.setIncludes(7, new String[] {"item_room_list_featured", "item_room_list_following", "item_room_list_top_ranking", "item_event_banner", "item_room_list_live_now_header"}, new int[] {9, 10, 11, 12, 13}, new int[] {R.layout.item_room_list_featured, R.layout.item_room_list_following, R.layout.item_room_list_top_ranking, R.layout.item_event_banner, R.layout.item_room_list_live_now_header});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id: the title image at slot 15, the
        // coordinator at 16 and the pager at 17.
        sViewsWithIds.put(com.obbetra.bora.R.id.title, 15);
        sViewsWithIds.put(R.id.coordinator, 16);
        sViewsWithIds.put(R.id.roomlist_viewpager, 17);
    }

    public RoomListFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private RoomListFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 8 matches the local field ids 0 to 7 that onFieldChange handles.
        super(bindingComponent, view, 8, (CoordinatorLayout) objects[16], (ImageButton) objects[3], (TextView) objects[8], (PagerBinding2) objects[12], (PagerBinding) objects[9], (RecyclerBinding) objects[10], (AppBarLayout) objects[6], (ImageButton) objects[4], (RecyclerListBinding) objects[11], (SwipeRefreshLayout) objects[5], (ViewPager2) objects[17], (ImageView) objects[2], (TabsBinding) objects[14], (BannerCloseBinding) objects[13], (ImageView) objects[15]);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.appBar.setTag(null);
        this.tabLayout = (LinearLayout) objects[0];
        this.tabLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) objects[7];
        // The header layout is also stored in the inherited header field, so both names refer to
        // the same view.
        this.header = this.headerLayout;
        this.headerLayout.setTag(null);
        this.menuButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.avatarView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WindowInsetsListener windowInsetsListener = this.roomViewModel;
        RoomListViewModel roomListViewModel = this.profileViewModel;
        Rect rect = null;
        // 0x4102 combines bit 2 (listener replaced), bit 256 (its field 105 changed) and bit 16384
        // (invalidateAll). For example, after onFieldChange(1, listener, 105) the snapshot is
        // 0x100, the mask hits and top is re-read from insets; if the listener or its insets is
        // null, top falls back to 0.
        long insetsDirty = 0x4102L & j;
        int top;
        if (insetsDirty != 0) {
            if (windowInsetsListener != null) {
                rect = windowInsetsListener.insets;
            }
            if (rect != null) {
                top = rect.top;
            } else {
                top = 0;
            }
        } else {
            top = 0;
        }
        boolean isConnected;
        boolean buttonsVisible;
        boolean refreshing;
        boolean newNotification;
        boolean newDirectMessage;
        // Each bit of dirtyFlags marks a variable or view model property that changed since the last bind.
        if ((0x7e04L & j) != 0) {
            // isConnected defaults to false, so a null view model shows the title.
            isConnected = (j & 0x6004L) != 0 && roomListViewModel != null ? ((Boolean) roomListViewModel.networkConnected.getValue(roomListViewModel, RoomListViewModel.DELEGATED_PROPERTIES[3])).booleanValue() : false;
            if ((j & 0x4204L) != 0) {
                // Buttons are gone while logged out (property 2). A null view model counts as logged out,
                // so back, menu and avatar are gone.
                buttonsVisible = !(roomListViewModel != null ? ((Boolean) roomListViewModel.loggedIn.getValue(roomListViewModel, RoomListViewModel.DELEGATED_PROPERTIES[2])).booleanValue() : false);
            } else {
                buttonsVisible = false;
            }
            if ((j & 0x5004L) != 0 && roomListViewModel != null) {
                refreshing = (Boolean) roomListViewModel.refreshing.getValue(roomListViewModel, RoomListViewModel.DELEGATED_PROPERTIES[1]);
            } else {
                refreshing = false;
            }
            if ((j & 0x4804L) != 0 && roomListViewModel != null) {
                newNotification = (Boolean) roomListViewModel.newNotification.getValue(roomListViewModel, RoomListViewModel.DELEGATED_PROPERTIES[4]);
            } else {
                newNotification = false;
            }
            if ((j & 0x4404L) != 0 && roomListViewModel != null) {
                newDirectMessage = (Boolean) roomListViewModel.newDirectMessage.getValue(roomListViewModel, RoomListViewModel.DELEGATED_PROPERTIES[5]);
            } else {
                newDirectMessage = false;
            }
        } else {
            // When no view model bit is dirty these false defaults are never applied, because
            // every view write below is guarded by a mask made of bits from 0x7e04. Inside the
            // branch the same holds per property: a snapshot of 0x1000 (field 209) reads only
            // refreshing, and only swipeRefresh is written.
            isConnected = false;
            buttonsVisible = false;
            newNotification = false;
            newDirectMessage = false;
            refreshing = false;
        }
        // setActivated requires API 11. Bit 1024, from field 167, carries the direct-message
        // state, which is shown as the back button's activated state.
        if ((j & 0x4404L) != 0 && getBuildSdkInt() >= 11) {
            this.backButton.setActivated(newDirectMessage);
        }
        // Bit 512 comes from field 144, the loggedIn property; one value sets the visibility of
        // the back button, menu button and avatar.
        if ((j & 0x4204L) != 0) {
            BindingAdapters.setVisible(this.backButton, buttonsVisible);
            BindingAdapters.setVisible(this.menuButton, buttonsVisible);
            BindingAdapters.setVisible(this.avatarView, buttonsVisible);
        }
        // Bit 8192 comes from field 165, the connection state.
        if ((j & 0x6004L) != 0) {
            BindingAdapters.setVisible(this.titleText, isConnected);
        }
        if (insetsDirty != 0) {
            // Only the top inset is applied, as the root layout's top padding; the other three
            // sides are passed as null.
            BindingAdapters.setPaddings(this.rootLayout, null, top, null, null);
        }
        // Bit 2048, from field 168, drives the menu button's activated state.
        if ((0x4804L & j) != 0 && getBuildSdkInt() >= 11) {
            this.menuButton.setActivated(newNotification);
        }
        if ((0x5004L & j) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // The tab header receives the whole view model only when it is replaced or everything is
        // invalidated, not on single property changes.
        if ((j & 0x4004L) != 0) {
            this.tabHeader.setBanner(roomListViewModel);
        }
        // Children are handed to executeBindingsOn on every call, whatever this binding's own bits
        // are.
        executeBindingsOn(featured);
        executeBindingsOn(following);
        executeBindingsOn(ranking);
        executeBindingsOn(eventBanner);
        executeBindingsOn(tabHeader);
        executeBindingsOn(tab);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock. The six children are then asked
        // outside it, and any child with pending work makes this return true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.featured.hasPendingBindings() || this.following.hasPendingBindings() || this.ranking.hasPendingBindings() || this.eventBanner.hasPendingBindings() || this.tabHeader.hasPendingBindings() || this.tab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 (bit 14) is the full-rebind bit, and every mask in executeBindings includes
            // it. The children are invalidated as well, so the whole tree rebinds.
            this.dirtyFlags = 16384;
        }
        this.featured.invalidateAll();
        this.following.invalidateAll();
        this.ranking.invalidateAll();
        this.eventBanner.invalidateAll();
        this.tabHeader.invalidateAll();
        this.tab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 3 to 7 are the included child bindings; each sets one bit (1, 8, 16, 32,
        // 64, 128) only when field id 0 reports the whole object changed. Ids 1 and 2 are the two
        // variables, and their field ids map to the bits tested in executeBindings.
        switch (localFieldId) {
            case 0: {
                RecyclerListBinding recyclerListBinding = (RecyclerListBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                WindowInsetsListener windowInsetsListener = (WindowInsetsListener) object;
                // Field 105 of the insets listener sets bit 256, which is part of the insets mask
                // 0x4102.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else if (fieldId == 105) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 2: {
                RoomListViewModel roomListViewModel = (RoomListViewModel) object;
                // Field ids 144, 167, 168, 209 and 165 map to bits 512, 1024, 2048, 4096 and 8192,
                // one bit per view model property. Any other field id returns false and sets
                // nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else if (fieldId == 144) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else if (fieldId == 167) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else if (fieldId == 168) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else if (fieldId == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else if (fieldId == 165) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 3: {
                TabsBinding tabsBinding = (TabsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                BannerCloseBinding bannerCloseBinding = (BannerCloseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                RecyclerBinding recyclerBinding = (RecyclerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                PagerBinding pagerBinding = (PagerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                PagerBinding2 pagerBinding2 = (PagerBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 106 takes the insets listener and id 292 the view model. A value of the wrong type
        // throws ClassCastException, and other ids return false.
        if (106 == variableId) {
            this.setRoomViewModel((WindowInsetsListener) variable);
        } else if (292 != variableId) {
            return false;
        } else {
            this.setProfileViewModel((RoomListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setRoomViewModel(WindowInsetsListener roomViewModel) {
        // Registering under local id 1 makes later property changes of this listener arrive in
        // onFieldChange as case 1. Bit 2 then forces the inset padding to be recomputed.
        updateRegistration(1, roomViewModel);
        this.roomViewModel = roomViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(RoomListViewModel profileViewModel) {
        // Registered under local id 2, so view model property changes arrive as case 2. Bit 4 is
        // in every view model mask, so all derived view states are rewritten.
        updateRegistration(2, profileViewModel);
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
}
