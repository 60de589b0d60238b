/*
 * Drives the visibility and selection state of a main frame from one observable MainViewModel.
 * setBoardModel registers the model in listener slot 0, and onFieldChange turns its notifications
 * into dirty bits: 0x1 for the whole model, 0x2 for property 144 and 0x4 for property 33.
 * invalidateAll sets 0x8. executeBindings copies and clears the bits under the instance lock, then
 * updates only the view groups whose mask is hit: logged-in visibility on 0xB and tab selection on
 * 0xD.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.ui.common.MainTab;
import app.ui.common.MainViewModel;
import com.obbetra.bora.R;

public class MainFrameBinding extends FrameButtonsBinding {

    /**
     * Slots 7, 8 and 9 are located by view id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public MainFrameBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, (ViewDataBinding.IncludedLayouts) null, MainFrameBinding.sViewsWithIds));
    }

    private MainFrameBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (Barrier) bindings[8], (View) bindings[4], (FrameLayout) bindings[7], (Button) bindings[6], (ImageButton) bindings[3], (ImageButton) bindings[2], (Space) bindings[9], (ImageButton) bindings[5], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.divider.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.leftButton.setTag((Object) null);
        this.rightButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.buttonsLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit 0x8 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0, the MainViewModel, is observed; n2 is the changed property id, and 0 means
        // the whole object changed.
        if (n != 0) {
            return false;
        }
        final MainViewModel mainViewModel = (MainViewModel) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (n2 == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else {
            if (n2 != 33) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (292 == n) {
            this.setBoardModel((MainViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public void setBoardModel(final MainViewModel boardModel) {
        // Moves the change listener from any previous model to this one, so only this model's
        // notifications reach onFieldChange.
        this.updateRegistration(0, boardModel);
        this.BoardModel = boardModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(292);
        super.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.space, 9);
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel boardModel = this.BoardModel;
        boolean tabsGone = false;
        boolean myPageSelected;
        boolean roomListSelected;
        boolean actionGone;
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // This stays true only when currentTab is MY_PAGE; a null model gives a null tab, and
            // both buttons end up unselected.
            myPageSelected = true;
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                MainTab currentTab;
                if (boardModel != null) {
                    currentTab = boardModel.getCurrentTab();
                } else {
                    currentTab = null;
                }
                roomListSelected = currentTab == MainTab.ROOM_LIST;
                if (currentTab != MainTab.MY_PAGE) {
                    myPageSelected = false;
                }
            } else {
                // With flags 0x2 alone, 0x2 & 0xD is 0, so these defaults are never applied and
                // both buttons keep their state.
                roomListSelected = false;
                myPageSelected = false;
            }
            if ((mDirtyFlags & 0xBL) != 0x0L) {
                if (boardModel != null) {
                    // With a null model tabsGone stays false, so after the inversion below the
                    // divider, closeButton and buttonsLayout are gone and the action button shows.
                    tabsGone = boardModel.loggedInProp.getValue(boardModel, MainViewModel.delegatedProperties[2]);
                }
                // the action button is gone exactly when the tab views are shown
                actionGone = tabsGone;
                // Inverts the logged-in value: logged in gives tabsGone false and actionGone true;
                // logged out gives the reverse.
                tabsGone ^= true;
            } else {
                actionGone = false;
            }
        } else {
            actionGone = false;
            roomListSelected = false;
            myPageSelected = false;
        }
        // Example: flags 0x4 (property 33) give 0x4 & 0xB = 0, so these four views keep their
        // visibility and only the selection block runs.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            BindingAdapters.setGoneWhen(this.divider, tabsGone);
            BindingAdapters.setGone(this.actionButton, actionGone);
            BindingAdapters.setGoneWhen(this.closeButton, tabsGone);
            BindingAdapters.setGoneWhen(this.buttonsLayout, tabsGone);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            // Any tab other than MY_PAGE or ROOM_LIST clears both buttons.
            this.leftButton.setSelected(myPageSelected);
            this.rightButton.setSelected(roomListSelected);
        }
    }
}
