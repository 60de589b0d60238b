/*
 * Binds a screen that lists team members under an included title header, with a progress bar and a
 * text view. It tracks an adapter (channelModel) and a ResultState (pagingModel). The adapter is
 * registered as an observable at local field 1, and changes reported for local field 0 are treated
 * as the header's; both arrive through onFieldChange and set dirty bits. executeBindings decides
 * visibility from the adapter's emptiness and the paging model's retryable flag. On a full refresh
 * it also sets the header's title and close icon, then runs the header's own pending bindings.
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
import app.list.BaseListAdapter;
import app.team.rx.TeamMemberAdapter;
import app.ui.fullscreen.GalleryNavIcon;

import com.obbetra.bora.R;

public class RemoveTeamMemberBinding extends ProgressListBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Declares that the root (index 0) includes layout_title, whose binding lands in slot 4;
        // the array size 5 matches the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public RemoveTeamMemberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RemoveTeamMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the header (0) and the adapter (1). Slots: 1 list, 2 text
        // view, 3 progress bar, 4 header binding.
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (RecyclerView) bindings[1],
                (ProgressBar) bindings[3],
                (TitleLayoutBinding) bindings[4]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeIncludedHeader((TitleLayoutBinding) obj, fieldId);
            case 1 :
                return onChangeChannelModel((TeamMemberAdapter) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(TitleLayoutBinding includedHeader, int fieldId) {
        // Field id 0 means the whole object changed; it sets bit 1, and returning true makes the
        // library request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelModel(TeamMemberAdapter channelModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            // Property id 50 on the adapter sets bit 8. That bit falls in mask 30, so it
            // re-evaluates the text view's visibility without setting the adapter again (mask 18).
            case 50 :
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        switch (variableId) {
            case 4 :
                setChannelModel((TeamMemberAdapter) obj);
                break;
            case 251 :
                setPagingModel((ResultState) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setChannelModel(TeamMemberAdapter channelModel) {
        // Registering before storing moves the listener from the old adapter to the new one at
        // local field 1, so the new adapter's later changes reach onChangeChannelModel.
        this.updateRegistration(1, channelModel);
        this.channelModel = channelModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPagingModel(ResultState pagingModel) {
        // Nothing is registered here, so changes inside a ResultState are not observed; only
        // replacing it triggers a rebind, through bit 4.
        this.pagingModel = pagingModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResultState pagingModel = this.pagingModel;
        BaseListAdapter channelModel = this.channelModel;
        boolean titleViewVisible = false;
        boolean pagingModelRetryable;
        boolean pagingModelRetryableInverse;
        // 20 = 4|16, meaning the paging model changed or a full refresh. A null paging model
        // counts as not retryable, which hides the progress bar.
        if ((dirtyFlags & 20) != 0) {
            if (pagingModel != null) {
                // read pagingModel.retryable
                pagingModelRetryable = pagingModel.retryable;
            } else {
                // A null paging model counts as not retryable, so its inverse is true and
                // setVisible for the progress bar gets true.
                pagingModelRetryable = false;
            }
            pagingModelRetryableInverse = !pagingModelRetryable;
        } else {
            pagingModelRetryable = false;
            pagingModelRetryableInverse = false;
        }
        boolean listViewEmptyInverse;
        // Mask 30 covers adapter (2), paging model (4), adapter property (8) and full refresh
        // (16); a null adapter counts as not empty.
        if ((dirtyFlags & 30) != 0) {
            // read !channelModel.isEmpty()
            listViewEmptyInverse = !(channelModel != null ? channelModel.isEmpty() : false);
            // Bits 64 and 32 exist only in this local copy and record whether the list has items
            // or is empty; bit 32 then decides below whether the retry flag is read.
            if (listViewEmptyInverse) {
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 32;
            }
        } else {
            listViewEmptyInverse = false;
        }
        // the retry flag is also read when the list is empty
        if ((dirtyFlags & 32) != 0 && pagingModel != null) {
            pagingModelRetryable = pagingModel.retryable;
        }
        if ((dirtyFlags & 30) != 0) {
            // The title hides when the list has items, or when it is empty but retryable.
            titleViewVisible = listViewEmptyInverse ? true : pagingModelRetryable;
        }
        // Example: a full refresh with an empty adapter and a null paging model gives
        // listViewEmptyInverse false, bit 32 and retryable false, so setVisible gets false for the
        // text view and true for the progress bar. With items in the list, the text view gets true
        // whatever the retry flag is.
        if ((dirtyFlags & 30) != 0) {
            BindingAdapters.setVisible(this.titleView, titleViewVisible);
        }
        if ((dirtyFlags & 18) != 0) {
            BindingAdapters.setAdapter(this.listView, channelModel);
        }
        if ((dirtyFlags & 20) != 0) {
            BindingAdapters.setVisible(this.progressBar, pagingModelRetryableInverse);
        }
        // The header's title and close icon are set only on a full refresh, which means once after
        // construction or after each invalidateAll; the header's setters mark its own bits and
        // request its rebind.
        if ((dirtyFlags & 16) != 0) {
            this.includedHeader.setTitle(getRoot().getResources().getString(R.string.title_remove_team_member));
            this.includedHeader.setNavigationType(GalleryNavIcon.CLOSE);
        }
        // Runs the header's pending bindings inside this pass, so the values just set on it reach
        // its views now.
        executeBindingsOn(includedHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 16;
        }
        // Invalidates the included header too so both bindings rebuild; hasPendingBindings
        // likewise checks the header.
        this.includedHeader.invalidateAll();
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
