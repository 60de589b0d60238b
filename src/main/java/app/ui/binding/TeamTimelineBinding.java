/*
 * Binds the team timeline screen: the included title header, the list's adapter, and a message
 * text over the list. The header title depends on whether the view model has team info, the
 * message text on whether the item state is a failure, and the message visibility on the adapter's
 * item count and the state's retryable flag. The header, view model and adapter are observed in
 * slots 0, 1 and 2, so their property changes arrive through onFieldChange; the item state changes
 * only through setItem. Bits: 1 header, 2 view model, 4 adapter, 8 item, 16 view model field 257,
 * 32 adapter field 50, 64 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.ui.fullscreen.GalleryNavIcon;
import app.team.rx.TeamTimelineAdapter;
import app.team.rx.TeamViewModel;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamTimelineBinding extends RefreshListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long pendingFlags;

    static {
        // The root includes layout_title at slot 3, which becomes the TitleLayoutBinding header.
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 4);
    }

    public TeamTimelineBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: root 0, recycler view 1, message text 2, included header 3, refresh layout 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private TeamTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields: the header in slot 0, the view model in slot 1 and the adapter
        // in slot 2.
        super(bindingComponent, root, 3, (TextView) bindings[2], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[1], (TitleLayoutBinding) bindings[3]);
        this.pendingFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 64;
        }
        // The included header is invalidated with this binding, so a full rebind redraws it too.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (292 == variableId) {
            setState((TeamViewModel) variable);
        } else if (251 == variableId) {
            setItem((ResultState) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setListener((TeamTimelineAdapter) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 marks a whole object as changed; any id not listed returns false and the
        // change is ignored.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                TitleLayoutBinding titleLayoutBinding = (TitleLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                TeamViewModel teamViewModel = (TeamViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2;
                    }
                    return true;
                } else if (fieldId != 257) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 16;
                    }
                    return true;
                }
            }
            case 2: {
                TeamTimelineAdapter teamTimelineAdapter = (TeamTimelineAdapter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 4;
                    }
                    return true;
                } else if (fieldId != 50) {
                    return false;
                } else {
                    synchronized (this) {
                        this.pendingFlags |= 32;
                    }
                    return true;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public void setState(TeamViewModel teamViewModel) {
        // Registration in slot 1 moves the observer from the previous view model to this one.
        updateRegistration(1, teamViewModel);
        this.state = teamViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setItem(ResultState resultState) {
        // No registration is made for the state, so only another call to setItem marks bit 8.
        this.item = resultState;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setListener(TeamTimelineAdapter listener) {
        updateRegistration(2, listener);
        this.listener = listener;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isEmpty;
        int noTeamJoinedResId;
        String invitationTitleText;
        boolean z;
        boolean isError;
        int emptyMessageResId;
        String emptyMsgText;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        TeamViewModel couple = this.state;
        ResultState resultState = this.item;
        TeamTimelineAdapter teamTimelineAdapter = this.listener;
        // Mask 82 is the view model (2), its field 257 (16) or a full rebind (64).
        long j2 = dirtyFlags & 82;
        if (j2 != 0) {
            // A null view model counts the same as one with no team info, giving the invitation
            // title.
            isEmpty = (couple != null ? couple.getTeamInfo() : null) == null;
            if (j2 != 0) {
                if (isEmpty) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (isEmpty) {
                noTeamJoinedResId = R.string.team_timeline_title_invitation;
            } else {
                noTeamJoinedResId = R.string.team_timeline_title_activity;
            }
            invitationTitleText = getRoot().getResources().getString(noTeamJoinedResId);
        } else {
            invitationTitleText = null;
        }
        // Mask 72 is the item (8) or a full rebind. A failed state picks the network error text
        // over the placeholder.
        long j3 = dirtyFlags & 72;
        if (j3 != 0) {
            isError = resultState instanceof ResultState.Failure;
            if (j3 != 0) {
                if (isError) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if (isError) {
                emptyMessageResId = R.string.error_network;
            } else {
                emptyMessageResId = R.string.team_main_activity_no_team_activity_placeholder;
            }
            // The string is looked up through the resources of titleView, the view that shows it.
            emptyMsgText = this.titleView.getResources().getString(emptyMessageResId);
        } else {
            emptyMsgText = null;
        }
        // Mask 108 is the adapter (4), the item (8), the adapter's field 50 (32) or a full rebind
        // (64).
        long j4 = dirtyFlags & 108;
        if (j4 != 0) {
            // z is false only for a non-null adapter with no items; a null adapter counts as not
            // empty.
            if (!(teamTimelineAdapter != null ? teamTimelineAdapter.getItemCount() == 0 : false)) {
                z = true;
            } else {
                z = false;
            }
            if (j4 != 0) {
                if (z) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        } else {
            z = false;
        }
        // Bit 2048 is set above only when the adapter is empty, so retryable is read only then; a
        // null state gives false.
        boolean isLoadError = (dirtyFlags & 2048) != 0 ? resultState != null ? resultState.retryable : false : false;
        long j5 = dirtyFlags & 108;
        if (j5 != 0) {
            // A non-empty list always sets the flag; an empty one uses the retryable state
            if (z) {
                isLoadError = true;
            }
        }
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.titleView, emptyMsgText);
        }
        // Example: an empty adapter with a Failure state whose retryable is true passes true along
        // with the network error text; the same empty list with retryable false passes false.
        if (j5 != 0) {
            BindingAdapters.setVisible(this.titleView, isLoadError);
        }
        // Mask 68 is the adapter (4) or a full rebind; the adapter's field 50 alone does not set
        // the adapter again.
        if ((dirtyFlags & 68) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, teamTimelineAdapter);
        }
        if ((dirtyFlags & 82) != 0) {
            this.headerBinding.setTitle(invitationTitleText);
        }
        // The close navigation icon is set only on a full rebind.
        if ((64 & dirtyFlags) != 0) {
            this.headerBinding.setNavigationType(GalleryNavIcon.CLOSE);
        }
        // The header binds last, after setTitle and setNavigationType have given it this pass's
        // values.
        executeBindingsOn(this.headerBinding);
    }
}
