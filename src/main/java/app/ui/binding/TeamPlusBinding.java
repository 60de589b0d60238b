/*
 * Binds a team applicant screen from three inputs. A TeamViewModel header supplies leader status
 * and team info, a TeamApplicantAdapter detail supplies the list adapter and its items, and a
 * ResultState supplies load state. Setters and observed field changes set input bits, and
 * executeBindings expands them into derived bits that record each boolean outcome. Those bits
 * decide which values are recomputed and which views are written: title visibility, list adapter,
 * list spacing and rootLayout visibility. An included title layout is configured on full
 * invalidation, and is executed, invalidated and checked for pending work together with this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamPlusInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.DisplayKt;
import app.data.ResultState;
import app.team.rx.TeamApplicantAdapter;
import app.team.rx.TeamViewModel;
import app.ui.fullscreen.GalleryNavIcon;
import app.ui.fullscreen.TitleAction;

public class TeamPlusBinding extends ActivityContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes layout_title, whose binding lands in slot 4. The 8 sizes the
        // table to the slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reject_all, 5);
        sViewsWithIds.put(R.id.team_plus_background, 6);
        sViewsWithIds.put(R.id.team_plus_label, 7);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;
    public TeamPlusBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeamPlusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the included title binding, 1 the header and 2 the detail
        // adapter, as routed in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                , (Button) bindings[5]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[7]
                , (TitleLayoutBinding) bindings[4]);
        titleView.setTag(null);
        listView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDetail(@androidx.annotation.Nullable TeamApplicantAdapter detail) {
        updateRegistration(2, detail);
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ResultState viewModel) {
        // The ResultState is not registered, so only setViewModel marks its bit 0x8.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setHeader(@androidx.annotation.Nullable TeamViewModel header) {
        updateRegistration(1, header);
        this.header = header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TeamViewModel header = this.header;
        ResultState viewModel = this.viewModel;
        TeamApplicantAdapter detail = this.detail;
        boolean titleViewVisible = true;
        boolean headerNotLeader;
        boolean headerIsLeader;
        // Header masks: 0x16a feeds rootLayout visibility and 0x132 feeds list spacing; 0x17a is
        // their union.
        if ((0x17aL & dirtyFlags) != 0L) {
            long leaderFlags = dirtyFlags & 0x16aL;
            if (leaderFlags != 0L) {
                // A null header counts as not leader and sets 0x100000; a leader sets 0x80000.
                headerNotLeader = !(header != null ? header.isLeader() : false);
                if (leaderFlags != 0L) {
                    if (headerNotLeader) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                headerNotLeader = false;
            }
            long spacingFlags = dirtyFlags & 0x132L;
            if (spacingFlags != 0L) {
                if (header != null) {
                    // The same leader check again, recorded as 0x4000 (leader) or 0x2000 for the
                    // spacing path.
                    headerIsLeader = header.isLeader();
                } else {
                    headerIsLeader = false;
                }
                if (spacingFlags != 0L) {
                    if (headerIsLeader) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                headerIsLeader = false;
            }
        } else {
            headerNotLeader = false;
            headerIsLeader = false;
        }
        long detailFlags = dirtyFlags & 0x18cL;
        boolean detailItemsNotEmpty;
        if (detailFlags != 0L) {
            // A null detail counts as having items, because the null case yields false before the
            // negation. 0x40000 marks items present and 0x20000 none.
            detailItemsNotEmpty = !(detail != null ? detail.items.isEmpty() : false);
            if (detailFlags != 0L) {
                if (detailItemsNotEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            detailItemsNotEmpty = false;
        }
        boolean viewModelRetryable;
        // Retryable matters only when there are no items; a null state reads as false.
        if ((dirtyFlags & 0x20000L) != 0L && viewModel != null) {
            viewModelRetryable = viewModel.retryable;
        } else {
            viewModelRetryable = false;
        }
        boolean hasTeamPlus;
        boolean leaderWithoutTeamPlus;
        // Team info is fetched only when a leader bit (0x80000 or 0x4000) is set.
        if ((dirtyFlags & 0x84000L) != 0L) {
            TeamInfo headerTeamInfo;
            if (header != null) {
                headerTeamInfo = header.getTeamInfo();
            } else {
                headerTeamInfo = null;
            }
            TeamPlusInfo teamInfoTeamPlus;
            if (headerTeamInfo != null) {
                teamInfoTeamPlus = headerTeamInfo.getTeamPlus();
            } else {
                teamInfoTeamPlus = null;
            }
            hasTeamPlus = (0x80000L & dirtyFlags) != 0L && teamInfoTeamPlus != null;
            leaderWithoutTeamPlus = (dirtyFlags & 0x4000L) != 0L && teamInfoTeamPlus == null;
        } else {
            leaderWithoutTeamPlus = false;
            hasTeamPlus = false;
        }
        long spacingFlags = dirtyFlags & 0x132L;
        int listSpacing;
        if (spacingFlags != 0L) {
            if (!headerIsLeader) {
                leaderWithoutTeamPlus = false;
            }
            if (spacingFlags != 0L) {
                dirtyFlags |= leaderWithoutTeamPlus ? 0x1000L : 0x800L;
            }
            // Example: a leader whose team has no team plus gets dpToPx(100). Any other header,
            // including null, gets dpToPx(50).
            listSpacing = DisplayKt.dpToPx(leaderWithoutTeamPlus ? 100 : 50);
        } else {
            listSpacing = 0;
        }
        long itemsFlags = dirtyFlags & 0x18cL;
        if (itemsFlags != 0L) {
            if (detailItemsNotEmpty) {
                // Items present force this to true, so from here it means "items present or
                // retryable". 0x10000 or 0x8000 records the result.
                viewModelRetryable = true;
            }
            if (itemsFlags != 0L) {
                if (viewModelRetryable) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            viewModelRetryable = false;
        }
        long teamPlusFlags = dirtyFlags & 0x16aL;
        if (teamPlusFlags != 0L) {
            if (headerNotLeader) {
                // Non-leaders count as having team plus, so hasTeamPlus now means "not leader, or
                // leader with team plus". 0x400 or 0x200 records it.
                hasTeamPlus = true;
            }
            if (teamPlusFlags != 0L) {
                dirtyFlags |= hasTeamPlus ? 0x400L : 0x200L;
            }
        } else {
            hasTeamPlus = false;
        }
        boolean rootLayoutVisible;
        boolean viewModelNotLoaded;
        // Evaluated when hasTeamPlus is false (0x200) or when there are no items and the state is
        // not retryable (0x8000). The Failure check feeds both rootLayout and the title.
        if ((0x8200L & dirtyFlags) != 0L) {
            rootLayoutVisible = viewModel instanceof ResultState.Failure;
            if ((dirtyFlags & 0x8000L) != 0L) {
                viewModelNotLoaded = !rootLayoutVisible;
            } else {
                viewModelNotLoaded = false;
            }
        } else {
            rootLayoutVisible = false;
            viewModelNotLoaded = false;
        }
        long rootLayoutFlags = dirtyFlags & 0x16aL;
        if (rootLayoutFlags != 0L) {
            // The root layout hides when the team-plus value holds or when the state check above
            // passed.
            if (hasTeamPlus) {
                rootLayoutVisible = true;
            }
        } else {
            // Forced false when the mask is clear, but the setVisible call below is skipped in
            // that case anyway.
            rootLayoutVisible = false;
        }
        long titleViewFlags = dirtyFlags & 0x18cL;
        if (titleViewFlags != 0L) {
            // With no items and not retryable, the title follows the negated state check.
            // Otherwise it stays hidden.
            if (!viewModelRetryable) {
                titleViewVisible = viewModelNotLoaded;
            }
        } else {
            titleViewVisible = false;
        }
        if (titleViewFlags != 0L) {
            BindingAdapters.setVisible(this.titleView, titleViewVisible);
        }
        // The adapter is reset only when detail is replaced (0x4) or on a full invalidate (0x100).
        // An items change (0x80) updates title visibility but keeps the adapter.
        if ((0x104L & dirtyFlags) != 0L) {
            BindingAdapters.setAdapter(this.listView, detail);
        }
        // One-time setup that runs only on a full invalidate.
        if ((0x100L & dirtyFlags) != 0L) {
            this.listView.setNestedScrollingEnabled(false);
            this.layoutTitle.setNavigationType(GalleryNavIcon.CLOSE);
            this.layoutTitle.setButtonStyle(TitleAction.NONE);
        }
        if ((dirtyFlags & 0x132L) != 0L) {
            // Only the last padding argument is set; the first three are passed as null.
            BindingAdapters.setPaddings(this.listView, null, null, null, listSpacing);
        }
        if (rootLayoutFlags != 0L) {
            BindingAdapters.setVisible(this.rootLayout, rootLayoutVisible);
        }
        // Runs the included title binding on every pass, after the setters above, so the values
        // set there apply in this same pass.
        executeBindingsOn(this.layoutTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout counts as pending here too.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeader((TeamViewModel) object, fieldId);
            case 2 :
                return onChangeDetail((TeamApplicantAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(TitleLayoutBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(TeamViewModel Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x50L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(TeamApplicantAdapter Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (267 == variableId) {
            setHeader((TeamViewModel) variable);
        }
        else if (251 == variableId) {
            setViewModel((ResultState) variable);
        }
        else if (4 == variableId) {
            setDetail((TeamApplicantAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
